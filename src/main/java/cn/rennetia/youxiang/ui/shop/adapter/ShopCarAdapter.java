/*
 * Lists ShopCarBean items in a RecyclerView through a shared image-card holder, and the adapter
 * type given at construction decides sizing and padding. onCreateViewHolder caches margin sizes in
 * fields and sizes the image for the main/detail or sundry type. onBindViewHolder loads the bean's
 * image with Picasso and fills the labels and info text. It also calls setPriceAndName, which
 * leaves a blank gap at the start of the title where the price sits. Image taps go to an optional
 * click listener with the row's current position and bean.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.bean.ShopCarBean;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;

import com.squareup.picasso.Picasso;

public class ShopCarAdapter extends BaseRecyclerAdapter<ShopCarBean, ImageW32StyleViewHolder> {

    /**
     * Compared against ShopFragment's adapter type constants, and a value matching none of them
     * leaves the image proportions and row padding untouched.
     */
    private int adapterType;
    /**
     * Pixel sizes of the common_space_15dp and common_space_10dp dimensions. They are set in
     * onCreateViewHolder and read in onBindViewHolder, which always runs on a holder created
     * first.
     */
    int horizontalMargin;
    int verticalMargin;
    private Context context;
    private onShopCarItemClickListener itemClickListener;


    public ShopCarAdapter(Context context, int adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        horizontalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        verticalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);
        final ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_MAIN || adapterType == ShopFragment.ADAPTER_TYPE_SHOP_DETAIL) {
            measureShopMainItemView(holder);
        } else if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            measureShopSundryItemView(holder);
        }
        // The collect button of the shared holder is hidden for every row in this list.
        holder.getBtnCollect().setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageW32StyleViewHolder holder, int position) {
        final ShopCarBean bean = getData().get(position);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            // In the sundry list the first row gets the larger horizontal margin on top, the last
            // row gets it at the bottom, and inner rows use the vertical margin on both. A single
            // row is position 0 and takes the second branch, so its bottom padding is the vertical
            // margin.
            if (position > 0 && position < getItemCount() - 1)
                holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            else if (position == 0)
                holder.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, verticalMargin);
            else
                holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, horizontalMargin);
        }
        // The bean's image path is appended to a fixed server prefix. fit() waits for the view to
        // be measured, RGB_565 uses half the bytes per pixel of ARGB_8888, and the placeholder
        // also shows when loading fails.
        Picasso.with(context)
                .load("http://www.upload-host.example:8077/youxiang_upload" + bean.getImage())
                .centerCrop()
                .fit()
                .placeholder(R.mipmap.place_holder_img_435x290)
                .error(R.mipmap.place_holder_img_435x290)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(bean.getLabels());
        // Visibility is set in both branches because a recycled holder may still be GONE from an
        // earlier row.
        if (TextUtils.isEmpty(bean.getItemImageInfo())) {
            holder.getItemImageInfo().setVisibility(View.GONE);
        } else {
            holder.getItemImageInfo().setVisibility(View.VISIBLE);
            holder.getItemImageInfo().setText(bean.getItemImageInfo());
        }
        holder.getItemDay().setVisibility(View.VISIBLE);
        setPriceAndName(bean, holder);
        holder.getItemSecondTitle().setVisibility(View.GONE);
        holder.getItemThirdLabelLeft().setText(bean.getItemThirdLabelLeft(context));
        holder.getItemThirdLabelRight().setText(bean.getItemThirdLabelRight(context));
        // Only the image is clickable, and the position is read at tap time rather than at bind
        // time.
        holder.getItemImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onShopCarItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    /**
     * Fixes the image height from a dimension and sets the width to 1.5 times that height. For
     * example, a height of 100 px gives a width of 150 px, and the cast truncates any fraction.
     * setProportion is called before the new params are applied.
     */
    private void measureShopMainItemView(ImageW32StyleViewHolder holder) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
        lp.width = (int) (lp.height * 1.5F);
        holder.getItemImage().setProportion(0, 0.0F);
        holder.getItemImage().setLayoutParams(lp);
    }

    private void measureShopSundryItemView(ImageW32StyleViewHolder holder) {
        // The ratio argument 0.6666667 is two thirds, and the image's layout params are not
        // changed here.
        holder.getItemImage().setProportion(2, 0.6666667F);
    }


    public void setItemClickListener(onShopCarItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopCarItemClickListener {
        void onShopCarItemClick(int position, ShopCarBean data);
    }

    /**
     * With a non-empty price, the title is prefixed with a blank image as wide as the measured
     * price text plus 45 dp, so the title text starts after that gap. Without a price, the plain
     * title is set.
     */
    private void setPriceAndName(ImageW32StyleViewHolder.Bean bean, ImageW32StyleViewHolder holder) {
        if (!TextUtils.isEmpty(bean.getItemMoneyCount())) {
            holder.getItemMoneyAmount().setText(bean.getItemMoneyCount());
            Rect rect = new Rect();
            // The bounds are measured with the price view's own paint, so the gap matches the
            // price as that view draws it.
            holder.getItemMoneyAmount().getPaint().getTextBounds(bean.getItemMoneyCount(), 0, bean.getItemMoneyCount().length(), rect);// 获得text所占的范围
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(bean.getItemTitle());
            SpannableString imgContent = new SpannableString("[]");
            // blank image in front of the title leaves room for the price
            Drawable drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(rect.width() + ScreenSizeUtil.dp2px(context, 45.0F), rect.height(), Bitmap.Config.ARGB_4444));
            // ImageSpan draws at the drawable's bounds, so they are set to its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan drawSpan = new ImageSpan(drawable);
            // The span covers both placeholder characters, so the blank image is drawn in place of
            // the "[]" text.
            imgContent.setSpan(drawSpan, 0, imgContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inserting at index 0 puts the gap before the whole title.
            stringBuilder.insert(0, imgContent);
            holder.getItemTitle().setText(stringBuilder);
        } else {
            holder.getItemTitle().setText(bean.getItemTitle());
        }
    }

}
