/*
 * Binds shop food items into recycler rows built on the shared image-card holder. The image is
 * sized by the adapterType given at construction. onCreateViewHolder reads two spacing dimensions
 * into fields and sizes the image once per holder. onBindViewHolder loads the picture, fills the
 * labels, pads sundry rows by their place in the list, and passes image taps to the listener set
 * through setItemClickListener. When a price is present, a blank span as wide as the price text is
 * put in front of the title.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.shop.ShopFragment;
import cn.rennetia.youxiang.ui.shop.bean.ShopFoodBean;

import com.squareup.picasso.Picasso;

public class ShopFoodAdapter extends BaseRecyclerAdapter<ShopFoodBean, ImageW32StyleViewHolder> {
    /**
     * Takes one of the ShopFragment ADAPTER_TYPE constants. Main and detail get a fixed image
     * height, sundry gets the proportional image, and only sundry rows get position-based padding.
     * Any other value leaves the image as the holder builds it.
     */
    private int adapterType;

    private Context context;

    public ShopFoodAdapter(Context context, int adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached here because onBindViewHolder reads them for sundry padding. A bind only happens
        // after a holder has been created, so both fields are set by then.
        horizontalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        verticalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);
        ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_MAIN || adapterType == ShopFragment.ADAPTER_TYPE_SHOP_DETAIL) {
            measureShopMainItemView(holder);
        } else if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            measureShopSundryItemView(holder);
        }
        // Hidden once per holder; no bind path shows it again.
        holder.getBtnCollect().setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageW32StyleViewHolder holder, int position) {
        final ShopFoodBean bean = getData().get(position);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            // The first sundry row gets a larger top gap and the last a larger bottom gap. With
            // three items, position 0 gets horizontalMargin above and verticalMargin below;
            // position 1 gets verticalMargin on both; position 2 gets verticalMargin above and
            // horizontalMargin below. A single item matches position == 0, so it gets only the
            // first-row gaps.
            if (position > 0 && position < getItemCount() - 1) {
                holder.setPadding(horizontalMargin,verticalMargin,horizontalMargin,verticalMargin);
            } else if (position == 0) {
                holder.setPadding(horizontalMargin,horizontalMargin,horizontalMargin,verticalMargin);
            } else {
                holder.setPadding(horizontalMargin,verticalMargin,horizontalMargin,horizontalMargin);
            }
        }
        // fit() waits until the view is measured and decodes to its bounds, and centerCrop fills
        // it and crops the overflow. RGB_565 drops alpha, using two bytes per pixel. The
        // placeholder shows while loading and again on failure.
        Picasso.with(context)
                .load("http://www.images.example:8077/youxiang_upload" + bean.getItemImageUrl())
                .centerCrop().fit()
                .placeholder(R.mipmap.place_holder_img_435x290)
                .error(R.mipmap.place_holder_img_435x290)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(bean.getItemImageLabel());
        // Recycled holders keep the visibility of their last bind, so both branches set it.
        if (TextUtils.isEmpty(bean.getItemImageInfo())) {
            holder.getItemImageInfo().setVisibility(View.GONE);
        } else {
            holder.getItemImageInfo().setVisibility(View.VISIBLE);
            holder.getItemImageInfo().setText(bean.getItemImageInfo());
        }
        setPriceAndName(bean, holder);
        holder.getItemSecondTitle().setText(bean.getItemSecondTitle(context));
        holder.getItemThirdLabelLeft().setText(bean.getItemThirdLabelLeft(context));
        holder.getItemThirdLabelRight().setText(bean.getItemThirdLabelRight(context));
        // Each bind replaces the previous listener. The position is read at tap time and follows
        // later inserts or removals, while bean is the one bound here. getAdapterPosition returns
        // RecyclerView.NO_POSITION if tapped during a pending layout update.
        holder.getItemImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onShopFoodItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    /**
     * 固定图片高度，宽为高的1.5倍
     * @param holder 即将填充数据的视图
     */
    private void measureShopMainItemView(ImageW32StyleViewHolder holder) {
        // Example: a 200 px height dimension gives a width of (int)(200 * 1.5f) = 300 px. The cast
        // throws ClassCastException unless the image sits in a RelativeLayout.
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        imageViewParams.height = context.getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
        imageViewParams.width = (int)(imageViewParams.height * 1.5f);
        // 设置不自动调节高宽比
        holder.getItemImage().setProportion(0, 0);
        // Reassigning the params requests a new layout at the changed size.
        holder.getItemImage().setLayoutParams(imageViewParams);
    }

    /**
     * 按比例调节图片尺寸
     * @param holder 即将填充数据的视图
     */
    private void measureShopSundryItemView(ImageW32StyleViewHolder holder) {
        holder.getItemImage().setProportion(2, 0.6666667f);
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private onShopFoodItemClickListener itemClickListener;

    public void setItemClickListener(onShopFoodItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopFoodItemClickListener {
        void onShopFoodItemClick(int position, ShopFoodBean bean);
    }

    /**
     * Pixel sizes of the common_space_15dp and common_space_10dp dimensions. Both are written in
     * onCreateViewHolder and shared by every holder of this adapter.
     */
    int horizontalMargin;
    int verticalMargin;

    /**
     * TextUtils.isEmpty treats null and empty alike, so both show the title unchanged. Otherwise
     * the price view is filled and the title is prefixed.
     */
    private void setPriceAndName(ImageW32StyleViewHolder.Bean bean, ImageW32StyleViewHolder holder) {
        if (!TextUtils.isEmpty(bean.getItemMoneyCount())) {
            holder.getItemMoneyAmount().setText(bean.getItemMoneyCount());
            Rect bounds = new Rect();
            // Measured with the price view's own paint, so the gap matches its font and text size.
            holder.getItemMoneyAmount().getPaint().getTextBounds(bean.getItemMoneyCount(), 0, bean.getItemMoneyCount().length(), bounds);
            SpannableStringBuilder ssb = new SpannableStringBuilder(bean.getItemTitle());            // 标题前插入与价格等宽的空白占位
            SpannableString spanString = new SpannableString("[]");
            // A new bitmap starts fully transparent and draws as empty space. Example: a price
            // measuring 48 x 20 px gives a 78 x 20 px bitmap, the extra 30 px adding space after
            // the price.
            Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 30, bounds.height(), Bitmap.Config.ARGB_4444);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // A drawable's bounds default to empty, so without this the span would take no width.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable);
            // The span covers both characters, so they render as the single blank image, not as
            // text.
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.insert(0, spanString);
            holder.getItemTitle().setText(ssb);
        } else {
            holder.getItemTitle().setText(bean.getItemTitle());
        }
    }

}
