/*
 * Binds scenic-spot items into RecyclerView rows of one fixed size. Each row shows a
 * Picasso-loaded image, labels, address, title, comment count and distance taken from
 * ShopScenicBean. Every holder is sized once in onCreateViewHolder; binding fills the text, wires
 * the image tap to the item click listener and hands the collect listener to the holder. Both
 * listeners are stored by their setters and read at bind or click time, so a collect listener set
 * after rows are bound reaches only rows bound afterwards.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.shop.bean.ShopScenicBean;

import com.squareup.picasso.Picasso;

public class ShopScenicAdapter extends BaseRecyclerAdapter<ShopScenicBean, ImageW32StyleViewHolder> {

    private Context context;
    private onShopScenicItemClickListener itemClickListener;
    private ImageW32StyleViewHolder.OnCollectChangedListener mOnCollectChangedListener;

    public ShopScenicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        measureShopMainItemView(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageW32StyleViewHolder holder, int position) {
        final ShopScenicBean bean = getData().get(position);
        // RGB_565 drops alpha and uses half the memory of ARGB_8888; fit() waits until the image
        // view has a size, and centerCrop then fills it.
        Picasso.with(context)
                .load("http://img.example:8077/youxiang_upload" + bean.getImage())
                .centerCrop().fit()
                .placeholder(R.mipmap.place_holder_img_435x290)
                .error(R.mipmap.place_holder_img_435x290)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(bean.getLabels());
        holder.getItemImageInfo().setText(bean.getUseTypeAndLevel());
        holder.getItemTitle().setText(bean.getUseAddress());
        holder.getItemSecondTitle().setText(bean.getTitle());
        holder.getItemThirdLabelLeft().setText(bean.getUseCommentNum(context));
        holder.getItemThirdLabelRight().setText(bean.getUseDistance(context));

        holder.getItemImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The bean is captured at bind time, while the position is read at tap time.
                    itemClickListener.onShopScenicItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
        // Set on every bind, so a recycled holder always carries this adapter's current collect
        // listener, or null if none was registered.
        holder.setOnCollectChangedListener(mOnCollectChangedListener);
    }

    private void measureShopMainItemView(ImageW32StyleViewHolder holder) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
        // The width is 1.5 times the dimension-based height, so a 290 px height gives a 435 px
        // wide image.
        lp.width = (int) (lp.height * 1.5f);
        holder.getItemImage().setProportion(0, 0.0f);
        holder.getItemImage().setLayoutParams(lp);
    }

    public void setItemClickListener(onShopScenicItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCollectCheckChangedListener(ImageW32StyleViewHolder.OnCollectChangedListener onCollectCheckChangedListener) {
        this.mOnCollectChangedListener = onCollectCheckChangedListener;
    }

    public interface onShopScenicItemClickListener {
        void onShopScenicItemClick(int position, ShopScenicBean bean);
    }

}
