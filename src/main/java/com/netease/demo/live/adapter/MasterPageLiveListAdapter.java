/*
 * Shows live-room and recorded-video entries, one per MasterPageLiveData in the caller's list,
 * using a grid item layout. onCreateViewHolder inflates a row and makes this adapter its click
 * listener. onBindViewHolder fills the cover image, host avatar, live or video badge, title,
 * counts and location texts, and saves the row's position in its tag. onClick reads that tag and
 * passes the view and position to the listener set by setOnItemClickListener, and does nothing
 * when no listener is set.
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
import com.netease.demo.live.data.MasterPageLiveData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MasterPageLiveListAdapter extends RecyclerView.Adapter<MasterPageLiveListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * This is the caller's list, held by reference and not copied, so the caller must notify the
     * adapter after changing it.
     */
    private ArrayList<MasterPageLiveData> liveDatas;

    public MasterPageLiveListAdapter(Context context, ArrayList<MasterPageLiveData> liveDatas) {
        this.liveDatas = liveDatas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.gridview_video_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MasterPageLiveData live = liveDatas.get(position);

        if (live != null&&holder!=null) {
            // Stored for onClick, which casts it back to an int; it reflects the position at the
            // most recent bind.
            holder.itemView.setTag(position);

            String imgUrl = live.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Picasso shows the default avatar as the placeholder and on error.
                Picasso.with(context).load(imgUrl).placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar).into(holder.icon);
            } else {
                // With no URL, any load still pending for this recycled ImageView is cancelled
                // first, so it cannot finish later and replace the default image set on the next
                // line.
                Picasso.with(context).cancelRequest(holder.icon);
                holder.icon.setImageResource(R.mipmap.ic_default_avatar);
            }
            String headImgUrl = live.getAuthorHeaderUrl();
            if (!TextUtils.isEmpty(headImgUrl)) {
                Picasso.with(context).load(headImgUrl).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(holder.masterHead);
            } else {
                Picasso.with(context).cancelRequest(holder.masterHead);
                holder.masterHead.setImageResource(R.mipmap.ic_default_avatar);
            }

            // true shows the live badge and false shows the video badge.
            if(live.isLive()){
                holder.type.setImageResource(R.drawable.live_type);
            }else{
                holder.type.setImageResource(R.drawable.video_type);
            }
            holder.vedioTitle.setText(live.getName());
            // TextView has no setText overload for a long, so appending "" turns the count into a
            // string; for example, 1200 shows as "1200".
            holder.looks.setText(live.getLooks()+"");
            holder.comment.setText(live.getComment()+"");
            holder.authorName.setText(live.getAuthorName());
            // position holds the scenic area name, not a list index; distance is shown exactly as
            // it was received, as a string.
            holder.position.setText(live.getPosition());
            holder.cityName.setText(live.getCityName());
            holder.distance.setText(live.getDistance());
        }
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids are not tied to entries and shift when rows are
        // inserted or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        return liveDatas.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        ImageView type;
        ImageView masterHead;
        TextView vedioTitle;
        TextView looks;
        TextView comment;
        TextView authorName;
        TextView position;
        TextView cityName;
        TextView distance;
        public MyViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            type = (ImageView) itemView.findViewById(R.id.type);
            masterHead = (ImageView) itemView.findViewById(R.id.masterHead);
            vedioTitle = (TextView) itemView.findViewById(R.id.vedioTitle);
            looks = (TextView) itemView.findViewById(R.id.looks);
            comment = (TextView) itemView.findViewById(R.id.comment);
            authorName = (TextView) itemView.findViewById(R.id.authorName);
            position = (TextView) itemView.findViewById(R.id.position);
            cityName = (TextView) itemView.findViewById(R.id.cityName);
            distance = (TextView) itemView.findViewById(R.id.distance);
        }
    }

    @Override
    public void onClick(View view) {
        // Only acts once a listener is set; the position comes from the tag written in
        // onBindViewHolder.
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
