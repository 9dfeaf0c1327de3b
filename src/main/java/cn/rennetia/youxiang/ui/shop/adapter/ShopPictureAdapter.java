/*
 * Binds shop picture items into RecyclerView rows built from ImageW32StyleViewHolder, in one of
 * two layouts chosen by the adapterType given to the constructor. onCreateViewHolder sizes the
 * image once per holder for that layout and hides the collect button. onBindViewHolder then loads
 * the remote image with Picasso and fills the labels, and which title views appear depends on the
 * same type. Taps on the image go to the listener registered through setItemClickListener, which
 * is read only at click time and so can be set at any point.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.person.bean.TakePhoto;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.bean.ShopPictureBean;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;

import com.squareup.picasso.Picasso;

public class ShopPictureAdapter extends BaseRecyclerAdapter<TakePhoto, ImageW32StyleViewHolder> {

    private Context context;
    private onShopPictureItemClickListener itemClickListener;
    /**
     * Fixed for the adapter's lifetime and compared against ShopFragment constants in both create
     * and bind; any other value leaves the image at its inflated size and the titles untouched.
     */
    private int adapterType;

    public ShopPictureAdapter(Context context, int adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_DETAIL) {
            measureShopMainItemView(holder);
        } else if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            measureShopSundryItemView(holder);
        }
        holder.getBtnCollect().setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageW32StyleViewHolder holder, int position) {
        // Each list item is cast to ShopPictureBean, so the data list must hold that type.
        final ShopPictureBean bean = (ShopPictureBean) getData().get(position);
        Picasso.with(context)
                .load("http://img.example:8077/youxiang_upload" + bean.getImage())
                .centerCrop().fit()
                .placeholder(R.mipmap.place_holder_img_315x475)
                .error(R.mipmap.place_holder_img_315x475)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(bean.getTags());
        // Both branches set visibility because holders are recycled: a row that hid the info view
        // must show it again when the next bean has words.
        if (TextUtils.isEmpty(bean.getWords())) {
            holder.getItemImageInfo().setVisibility(View.GONE);
        } else {
            holder.getItemImageInfo().setVisibility(View.VISIBLE);
            holder.getItemImageInfo().setText(bean.getWords());
        }
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_DETAIL) {
            holder.getItemTitle().setVisibility(View.GONE);
            holder.getItemSecondTitle().setVisibility(View.GONE);
        } else if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            holder.getItemTitle().setText(String.format(context.getString(R.string.shop_picture_detail_photographer_name), bean.getPhotographName()));
            holder.getItemSecondTitle().setText(String.format(context.getString(R.string.shop_picture_detail_service_zoom), bean.getServiceArea()));
        }

        holder.getItemThirdLabelLeft().setText(context.getString(R.string.comment_count, bean.getCommentNum()));

        holder.getItemImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time rather than bind time, so it follows later
                    // moves; it is RecyclerView.NO_POSITION (-1) if the row has been removed.
                    itemClickListener.onShopPictureItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    private void measureShopMainItemView(ImageW32StyleViewHolder holder) {
        holder.getItemImage().setProportion(2, 1.5f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        // The image width is two fifths of the screen, so a 1080 px screen gives 432 px. Integer
        // math multiplies first, so the result is not truncated to zero as 2 / 5 alone would be.
        lp.width = ScreenSizeUtil.getScreenWidth(context) * 2 / 5;
        holder.getItemImage().setLayoutParams(lp);
    }

    private void measureShopSundryItemView(ImageW32StyleViewHolder holder) {
        holder.getItemImage().setProportion(2, 1.5f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        // Two columns share the width left after 40 dp of margins: on a 1080 px screen at density
        // 3 that is (1080 - 120) / 2 = 480 px.
        lp.width = (ScreenSizeUtil.getScreenWidth(context) - ScreenSizeUtil.dp2px(context, 40f)) / 2;
        holder.getItemImage().setLayoutParams(lp);
        holder.setPadding(0, 0, 0, ScreenSizeUtil.dp2px(context, 10f));
    }

    public void setItemClickListener(onShopPictureItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopPictureItemClickListener {
        void onShopPictureItemClick(int position, ShopPictureBean bean);
    }

}
