/*
 * Binds shop game items into recycler rows on the shared image-card holder. The image width is
 * derived from the screen width according to the adapterType given at construction.
 * onCreateViewHolder sizes the image, sets sundry padding and hides the collect button once per
 * holder. onBindViewHolder loads the picture, fills the labels and passes image taps to the
 * listener set through setItemClickListener. When a price is present, the title gets a leading
 * blank span as wide as the price text.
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
import cn.rennetia.youxiang.ui.shop.bean.ShopGameBean;
import cn.rennetia.youxiang.ui.shop.utils.ScreenSizeUtil;

import com.squareup.picasso.Picasso;

public class ShopGameAdapter extends BaseRecyclerAdapter<ShopGameBean, ImageW32StyleViewHolder> {
    /**
     * Main and detail use two fifths of the screen width. Sundry uses a two-column width plus
     * bottom padding. Any other value leaves the holder's default sizing.
     */
    private int adapterType;

    private Context context;

    public ShopGameAdapter(Context context, int adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_MAIN || adapterType == ShopFragment.ADAPTER_TYPE_SHOP_DETAIL) {
            measureShopMainItemView(holder);
        } else if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            measureShopSundryItemView(holder);
        }
        // Hidden once at creation; bind never shows it again.
        holder.getBtnCollect().setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageW32StyleViewHolder holder, int position) {
        final ShopGameBean bean = getData().get(position);
        // Appends the bean's image path to the upload base URL. fit() with centerCrop decodes to
        // the measured view size and crops the overflow. The 315x475 placeholder covers both
        // loading and failure.
        Picasso.with(context)
                .load("http://www.images.example:8077/youxiang_upload" + bean.getItemImageUrl())
                .centerCrop().fit()
                .placeholder(R.mipmap.place_holder_img_315x475)
                .error(R.mipmap.place_holder_img_315x475)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(bean.getItemImageLabel());
        // Holders are recycled, so visibility is reset in both branches rather than only hidden.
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
        // Replaced on every bind. The position is read at tap time, so it tracks later list
        // changes, and it can be RecyclerView.NO_POSITION during a pending layout. The bean is
        // fixed at bind.
        holder.getItemImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onShopGameItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    /**
     * 图片宽为屏宽的2/5
     * @param holder 即将填充数据的视图
     */
    private void measureShopMainItemView(ImageW32StyleViewHolder holder) {
        holder.getItemImage().setProportion(2, 1.5f);
        // The cast throws ClassCastException if the image is not a child of a RelativeLayout.
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        // Multiplying before dividing keeps integer precision. Example: a 1080 px screen gives
        // 1080 * 2 = 2160, then 2160 / 5 = 432 px.
        imageViewParams.width = ScreenSizeUtil.getScreenWidth(context) * 2 / 5;
        holder.getItemImage().setLayoutParams(imageViewParams);
    }

    /**
     * 双列排列，图片宽为(屏宽-40dp)/2
     * @param holder 即将填充数据的视图
     */
    private void measureShopSundryItemView(ImageW32StyleViewHolder holder) {
        holder.getItemImage().setProportion(2, 1.5f);
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        // Example: a 1080 px screen with dp2px(context, 40) returning 120 gives (1080 - 120) / 2 =
        // 480 px per column.
        imageViewParams.width = (ScreenSizeUtil.getScreenWidth(context) - ScreenSizeUtil.dp2px(context, 40)) / 2;
        holder.getItemImage().setLayoutParams(imageViewParams);
        // Set at creation rather than at bind, so every sundry row gets the same bottom gap
        // whatever its position.
        holder.setPadding(0, 0, 0, ScreenSizeUtil.dp2px(context, 10));
    }

    /**
     * Optional; taps do nothing while it is unset.
     */
    private onShopGameItemClickListener itemClickListener;

    public void setItemClickListener(onShopGameItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onShopGameItemClickListener {
        void onShopGameItemClick(int position, ShopGameBean bean);
    }

    /**
     * Null or empty prices show the plain title. Otherwise the price is shown and the title is
     * prefixed with a transparent image span as wide as the measured price text plus 30 px.
     */
    private void setPriceAndName(ImageW32StyleViewHolder.Bean bean, ImageW32StyleViewHolder holder) {
        if (!TextUtils.isEmpty(bean.getItemMoneyCount())) {
            holder.getItemMoneyAmount().setText(bean.getItemMoneyCount());
            Rect bounds = new Rect();
            holder.getItemMoneyAmount().getPaint().getTextBounds(bean.getItemMoneyCount(), 0, bean.getItemMoneyCount().length(), bounds);
            SpannableStringBuilder ssb = new SpannableStringBuilder(bean.getItemTitle());            // 标题前插入与价格等宽的空白占位
            SpannableString spanString = new SpannableString("[]");
            // A new bitmap is transparent, so it draws as blank space. Example: price bounds of 60
            // x 24 px give a 90 x 24 px bitmap.
            Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 30, bounds.height(), Bitmap.Config.ARGB_4444);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // Bounds start empty, so they are set to the intrinsic size for the span to reserve
            // that width.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable);
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inserted at index 0, so the gap comes before the title text.
            ssb.insert(0, spanString);
            holder.getItemTitle().setText(ssb);
        } else {
            holder.getItemTitle().setText(bean.getItemTitle());
        }
    }

}
