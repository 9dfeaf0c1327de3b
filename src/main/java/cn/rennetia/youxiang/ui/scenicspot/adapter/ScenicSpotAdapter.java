/*
 * Binds scenic spot records into reusable image cards in a RecyclerView list. onCreateViewHolder
 * styles each card and caches two margin sizes in pixels. onBindViewHolder later reads those sizes
 * to pad each card by its place in the list, then fills the text and starts an asynchronous image
 * load. The collect listener must be set before cards are created, because each card takes its
 * copy only once, at creation.
 */
package cn.rennetia.youxiang.ui.scenicspot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.TypefaceUtil;

import com.squareup.picasso.Picasso;

public class ScenicSpotAdapter extends BaseRecyclerAdapter<ScenicSpot, ImageW32StyleViewHolder> {

    private ImageW32StyleViewHolder.OnCollectChangedListener mOnCollectChangedListener;
    /**
     * These pixel sizes are refreshed on every card creation and stay zero until the first card is
     * made, so binding relies on creation having run first.
     */
    int horizontalMargin, verticalMargin;

    @Override
    public ImageW32StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        horizontalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_15dp);
        verticalMargin = parent.getResources().getDimensionPixelOffset(R.dimen.common_space_10dp);

        ImageW32StyleViewHolder holder = new ImageW32StyleViewHolder(parent);
        holder.getItemImage().setProportion(2, 0.6666667F);
        holder.getItemMoneyAmount().setVisibility(View.GONE);
        holder.setOnCollectChangedListener(mOnCollectChangedListener);

        holder.getItemSecondTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        holder.getItemTitle().setFont(TypefaceUtil.FZLT_XIHEI);
        holder.getItemTitle().setTextColor(ContextCompat.getColor(parent.getContext(), R.color.common_text_color_2));
        holder.getItemSecondTitle().setFont(TypefaceUtil.FZLT_ZHONGHEI);
        holder.getItemSecondTitle().setTextColor(ContextCompat.getColor(parent.getContext(), R.color.common_text_color_1));

        return holder;
    }

    @Override
    public void onBindViewHolder(ImageW32StyleViewHolder holder, int position) {
        // The first item gets the wider margin on top, the last one at the bottom
        if (position > 0 && position < getItemCount() - 1) {
            holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        } else if (position == 0) {
            holder.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, verticalMargin);
        } else {
            holder.setPadding(horizontalMargin, verticalMargin, horizontalMargin, horizontalMargin);
        }
        ScenicSpot scenicSpot = getItem(position);
        Context context = holder.itemView.getContext();
        // This is set on every bind because a reused holder may still show the previous item's
        // state.
        holder.getBtnCollect().setChecked(scenicSpot.isHeartChecked());
        // The image loads off the main thread. fit() scales it to the view's measured size,
        // RGB_565 uses two bytes per pixel instead of four, and the placeholder shows until the
        // load ends.
        Picasso.with(context)
                .load("http://images.example:8077/uploads" + scenicSpot.getImage())
                .fit()
                .placeholder(R.mipmap.place_holder_img_654x436)
                .config(Bitmap.Config.RGB_565)
                .into(holder.getItemImage());
        holder.getItemImageLabel().setText(scenicSpot.getLabels());
        // Level and subtitle share one view, split across two lines.
        holder.getItemImageInfo().setText(scenicSpot.getLevel() + "\n" + scenicSpot.getSubtitle());
        holder.getItemSecondTitle().setText(scenicSpot.getProvince() + ":" + scenicSpot.getCity());
        holder.getItemTitle().setText(scenicSpot.getTitle());
        holder.getItemThirdLabelLeft().setText(context.getString(R.string.comment_count, scenicSpot.getCommentNum()));
        holder.getItemThirdLabelRight().setText(CommonUtils.getDistanceToUserString(context, scenicSpot.getDistance()));
    }

    public void setOnCollectCheckChangedListener(ImageW32StyleViewHolder.OnCollectChangedListener onCollectChangedListener) {
        this.mOnCollectChangedListener = onCollectChangedListener;
    }
}
