/*
 * Binds special-offer items into RecyclerView rows for one of three screens chosen by adapterType.
 * Main and detail rows get a fixed-size image; sundry rows get a proportional image plus padding
 * that depends on the row's position. onCreateViewHolder caches two spacing values from resources
 * and sizes the holder. onBindViewHolder uses those cached values, loads the image with Picasso,
 * fills the text from ShopSpecialBean and wires the image tap to the listener. setPriceAndName
 * shares the title line with the price, pushing the title right by the price's drawn width.
 */
package cn.rennetia.youxiang.ui.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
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
import cn.rennetia.youxiang.ui.shop.bean.ShopSpecialBean;

import com.squareup.picasso.Picasso;

public class ShopSpecialAdapter extends BaseRecyclerAdapter<ShopSpecialBean, ImageW32StyleViewHolder> {

    private Context context;
    private onShopSpecialItemClickListener itemClickListener;
    private int adapterType;

    public ShopSpecialAdapter(Context context, int adapterType) {
        this.context = context;
        this.adapterType = adapterType;
    }

    /**
     * Read only by onBindViewHolder for sundry padding; a holder is always created before it is
     * bound, so both values are set by then.
     */
    int horizontalMargin;
    int verticalMargin;

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        horizontalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        verticalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);
        ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_MAIN || adapterType == ShopFragment.ADAPTER_TYPE_SHOP_DETAIL) {
            measureShopMainItemView(holder);
        } else if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            measureShopSundryItemView(holder);
        }
        holder.getBtnCollect().setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageW32StyleViewHolder holder, int position) {
        final ShopSpecialBean bean = getData().get(position);
        if (adapterType == ShopFragment.ADAPTER_TYPE_SHOP_SUNDRY) {
            // The first row takes horizontalMargin as its top padding and the last row takes it as
            // its bottom padding, while middle rows use verticalMargin on both edges. With three
            // items, rows 0, 1 and 2 take the middle-row, first-row and last-row branches as their
            // position dictates. A single item is row 0, so it gets the larger top padding but
            // only verticalMargin at the bottom.
            if (position > 0 && position < getItemCount() - 1) {
                holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            } else if (position == 0) {
                holder.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, verticalMargin);
            } else {
                holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, horizontalMargin);
            }
        }
        Picasso.with(context)
                .load("http://img.example:8077/youxiang_upload" + bean.getItemImageUrl())
                .centerCrop()
                .fit()
                .placeholder(R.mipmap.place_holder_img_435x290)
                .error(R.mipmap.place_holder_img_435x290)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(bean.getItemImageLabel());
        // Both branches set visibility because holders are recycled and a previously hidden info
        // view must reappear.
        if (TextUtils.isEmpty(bean.getItemImageInfo())) {
            holder.getItemImageInfo().setVisibility(View.GONE);
        } else {
            holder.getItemImageInfo().setVisibility(View.VISIBLE);
            holder.getItemImageInfo().setText(bean.getItemImageInfo());
        }
        // Sets both the price and the title, because the title's layout depends on the price text.
        setPriceAndName(bean, holder);

        holder.getItemSecondTitle().setText(bean.getItemSecondTitle(context));
        holder.getItemThirdLabelLeft().setText(bean.getItemThirdLabelLeft(context));
        holder.getItemThirdLabelRight().setText(bean.getItemThirdLabelRight(context));

        holder.getItemImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onShopSpecialItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    private void measureShopMainItemView(ImageW32StyleViewHolder holder) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getItemImage().getLayoutParams();
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.horizontal_info_view_image_height);
        lp.width = (int) (lp.height * 1.5f);
        holder.getItemImage().setProportion(0, 0.0f);
        holder.getItemImage().setLayoutParams(lp);
    }

    private void measureShopSundryItemView(ImageW32StyleViewHolder holder) {
        // Only the proportion changes; the layout width stays as inflated.
        holder.getItemImage().setProportion(2, 2 / 3f);
    }

    public void setItemClickListener(onShopSpecialItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void setPriceAndName(ImageW32StyleViewHolder.Bean bean, ImageW32StyleViewHolder holder) {
        // Without a price, the title is set as plain text, which also drops any spacer span left
        // over from a recycled row.
        if (!TextUtils.isEmpty(bean.getItemMoneyCount())) {
            holder.getItemMoneyAmount().setText(bean.getItemMoneyCount());
            // Prefix the title with a blank image as wide as the price text so the two don't overlap
            Rect bounds = new Rect();
            // Measures the text as painted by the price view, so the gap matches that view's font
            // size.
            holder.getItemMoneyAmount().getPaint().getTextBounds(bean.getItemMoneyCount(), 0, bean.getItemMoneyCount().length(), bounds);
            SpannableStringBuilder builder = new SpannableStringBuilder(bean.getItemTitle());
            // The two characters only hold the ImageSpan, which draws the drawable in place of the
            // text.
            SpannableString spannableString = new SpannableString("[]");
            // The new bitmap is blank and transparent and 30 px wider than the price text, so an
            // 80 by 24 px price yields a 110 by 24 px spacer.
            Bitmap bg = Bitmap.createBitmap(bounds.width() + 30, bounds.height(), Bitmap.Config.ARGB_4444);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bg);
            // ImageSpan sizes itself from the drawable's bounds, which stay empty unless they are
            // set here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.insert(0, spannableString);
            holder.getItemTitle().setText(builder);
        } else {
            holder.getItemTitle().setText(bean.getItemTitle());
        }
    }

    public interface onShopSpecialItemClickListener {
        void onShopSpecialItemClick(int position, ShopSpecialBean bean);
    }
    
}
