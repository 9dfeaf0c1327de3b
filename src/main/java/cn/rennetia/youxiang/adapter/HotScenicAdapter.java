/*
 * Declares a RecyclerView adapter over HotSecnicInfo items that assigns alternating view types by
 * position. Holder creation and binding are routed through the public createHolder and bindHolder
 * methods. The holder declares title, image, badge, icon, subtitle and price views.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.model.HotSecnicInfo;

import java.util.List;

public class HotScenicAdapter extends RecyclerView.Adapter<HotScenicAdapter.HotScenicViewHolder> {

    /**
     * The type constants are the remainders of position modulo TYPE_COUNT: even positions map to
     * TYPE_EVEN and odd positions to TYPE_ODD.
     */
    private static final int TYPE_ODD = 1;
    private static final int TYPE_EVEN = 0;
    private static final int TYPE_COUNT = 2;

    private List<HotSecnicInfo> items;
    private Context context;

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size
     * directly.
     */
    public HotScenicAdapter(List<HotSecnicInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public HotScenicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HotScenicViewHolder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(HotScenicViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(HotScenicViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 4 gives remainder 0 and TYPE_EVEN, and position 7 gives remainder
        // 1 and TYPE_ODD.
        switch (position % TYPE_COUNT) {
            case 0:
                return TYPE_EVEN;
            default:
                return TYPE_ODD;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HotScenicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView image;
        public ImageView badgeImage;
        public ImageView iconImage;
        public TextView subtitleView;
        public TextView priceView;

        public HotScenicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
