/*
 * Shows a list of gift records in a RecyclerView, one row per GiftBean in the list passed to the
 * constructor. onCreateViewHolder inflates a row and makes this adapter the row's click listener.
 * onBindViewHolder fills the row and stores its list position in the view's tag. onClick reads
 * that tag back and passes the view and position to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.netease.demo.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.demo.live.R;
import com.netease.demo.live.data.GiftBean;
import com.netease.demo.live.nim.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Rows to show; this is the same list object the caller passed, not a copy, so the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<GiftBean> queryDatas;
    private Context context;

    public GiftListAdapter( Context context, ArrayList<GiftBean> datas) {
        queryDatas = datas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.activity_gift_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // One listener serves every row, so onClick tells rows apart only by the position tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GiftBean result = queryDatas.get(position);

        if (result != null && holder != null) {
            // Read back by onClick; it holds the position from the most recent bind, so a row
            // moved without a rebind still reports its old index.
            holder.itemView.setTag(position);

            String headUrl = result.getHeadUrl();
            if (!TextUtils.isEmpty(headUrl)) {
                // An avatar path that does not contain the upload host, in either the http or the
                // https form, is treated as relative and gets the fixed upload prefix put in front
                // of it; full URLs that already contain the host pass through unchanged.
                if (!headUrl.contains("http://www.upload-host.example:8077")&&!headUrl.contains("https://www.upload-host.example:8077")){
                    headUrl = "http://www.upload-host.example:8077/file_upload"+headUrl;
                }
                // Picasso shows the default avatar while loading and when the load fails; an empty
                // or null path skips this load entirely.
                Picasso.with(context)
                        .load(headUrl)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into(holder.head);
            }

            holder.name.setText(result.getName());
            holder.giftName.setText(result.getGiftname());

            String giftIconUrl = result.getIconurl();
            // A non-empty icon URL wins over the type; the type picks a bundled drawable only when
            // the URL is empty or null.
            if (!TextUtils.isEmpty(giftIconUrl)) {
                ImageLoader.getInstance().displayImage(giftIconUrl, holder.giftImg);
            }else {
                // Types 1 to 8 match GiftBean's TYPE_ONE to TYPE_EIGHT values; any other value
                // sets no image in this branch.
                int type = result.getType();
                if (1 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_flour);
                }else if (2 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_hands);
                }else if (3 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_car);
                }else if (4 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_stone);
                }else if (5 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_redbag);
                }else if (6 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_mouse);
                }else if (7 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_redmouse);
                }else if (8 == type) {
                    holder.giftImg.setImageResource(R.drawable.icon_gift_fire);
                }
            }

            // Concatenating with "" turns the count into text; passing the int straight to setText
            // would make it be taken as a string resource id.
            holder.number.setText(""+result.getTotal());
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, for example row 3 has id 3, so an item's id changes when
        // rows are inserted above it.
        return i;
    }

    @Override
    public int getItemCount() {
        return queryDatas.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView giftName;
        TextView name;
        TextView number;
        CircleImageView head;
        ImageView giftImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            giftName = (TextView) itemView.findViewById(R.id.giftName);
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
            head = (CircleImageView) itemView.findViewById(R.id.head);
            giftImg = (ImageView) itemView.findViewById(R.id.giftImg);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until a listener is set; the tag is the Integer stored at bind time,
        // unboxed here.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int poistion);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
