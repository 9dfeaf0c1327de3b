/*
 * Feeds a RecyclerView with Footprint items, one inflated row per item, filling text fields, a
 * remote image, a collect checkbox and a timeline indicator that depends on position.
 * onBindViewHolder first adjusts the row's top margin, then fills the views from the item. Each
 * view that depends on position is set in both branches, so recycled rows never keep stale state.
 * Taps on the collect checkbox go to the OnCollectListener given to setOnCollectListener, and are
 * dropped while none is set.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.person.bean.Footprint;
import cn.rennetia.youxiang.utils.CommonUtils;

import com.squareup.picasso.Picasso;

public class FootprintAdapter extends BaseRecyclerAdapter<Footprint, FootprintAdapter.VH> {
    /**
     * Supplied once by the constructor; used for inflation, string resources, distance formatting
     * and Picasso.
     */
    private Context context;

    public FootprintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_person_footprint, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        initFootprintLine(vh, position);
        final Footprint item = getItem(position);
        vh.date.setText(item.getDate());
        vh.label.setText(item.getLabels());
        vh.type.setText(item.getType());
        String format = context.getString(R.string.person_footprint_comment_format);
        vh.comment.setText(String.format(format, item.getCommentNum()));
        vh.distance.setText(CommonUtils.getDistanceToUserString(context, item.getDistance()));
        // Appends a full-width colon, so the province and city views read together as
        // "province：city".
        vh.province.setText(item.getProvince() + "：");
        vh.city.setText(item.getCity());
        vh.name.setText(item.getTitle());
        vh.level.setText(item.getLevel());
        // 复用的视图上旧的监听不能被 setChecked 触发
        vh.collect.setOnCheckedChangeListener(null);
        vh.collect.setChecked(item.getCollectBool());
        // The new listener reads the adapter's listener field at tap time, so a listener set after
        // binding still receives taps on rows already on screen.
        vh.collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (listener != null) {
                    // Passes the negation of the new checked state, which is the state the box had
                    // before the tap.
                    listener.onCollect(buttonView, item, !isChecked);
                }
            }
        });

        // The item's image path is appended to a fixed server prefix; the same placeholder
        // drawable is shown while loading and when loading fails.
        Picasso.with(context).load("http://www.app-server.example:8077/youxiang_upload" + item.getImage())
        .placeholder(R.mipmap.place_holder_img_750x500)
        .error(R.mipmap.place_holder_img_750x500)
        .into(vh.image);

        // Only the first row uses the _1 indicator and line resources; every other row uses _2.
        if (position == 0) {
            vh.indicator.setImageResource(R.mipmap.ic_footprint_indicator_1);
            vh.indicatorLine.setBackgroundResource(R.mipmap.ic_footprint_indicator_line_1);
        } else {
            vh.indicator.setImageResource(R.mipmap.ic_footprint_indicator_2);
            vh.indicatorLine.setBackgroundResource(R.mipmap.ic_footprint_indicator_line_2);
        }
    }

    /**
     * Gives the first row a 60-pixel top margin and every other row zero. The else branch is
     * needed because a recycled view that was once row 0 would otherwise keep its 60-pixel gap at
     * any position. The params are set again so the change triggers a new layout pass.
     */
    private void initFootprintLine(final VH holder, final int position) {
        View itemView = holder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (position == 0) {
            lp.topMargin = 60;
        } else {
            lp.topMargin = 0;
        }
        itemView.setLayoutParams(lp);
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does no lookups; the
     * fields are package-private and the adapter reads them directly.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView indicator;
        View indicatorLine;
        TextView date;
        TextView label;
        TextView type;
        TextView comment;
        TextView distance;
        CheckBox collect;
        TextView province;
        TextView city;
        TextView name;
        TextView level;

        public VH(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            date = itemView.findViewById(R.id.tv_person_footprint_date);
            label = itemView.findViewById(R.id.item_image_label);
            type = itemView.findViewById(R.id.item_image_type);
            comment = itemView.findViewById(R.id.item_comment);
            distance = itemView.findViewById(R.id.item_distance);
            collect = itemView.findViewById(R.id.btn_collect);
            province = itemView.findViewById(R.id.item_province);
            city = itemView.findViewById(R.id.item_city);
            name = itemView.findViewById(R.id.item_name);
            level = itemView.findViewById(R.id.item_image_level);
            indicator = itemView.findViewById(R.id.tv_person_footprint_indicator);
            indicatorLine = itemView.findViewById(R.id.view_person_vertical_line);
        }
    }


    //--------------------------------------interface
    private OnCollectListener listener;

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void setOnCollectListener(final OnCollectListener listener) {
        this.listener = listener;
    }

    public interface OnCollectListener {
        /**
         * isCollected is the box's state before the tap, as passed from onBindViewHolder.
         */
        void onCollect(final CompoundButton buttonView, final Footprint item, final boolean isCollected);
    }
}
