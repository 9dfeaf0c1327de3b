/*
 * Adapts live and recorded video entries into grid cards showing a cover, a live or video badge,
 * the author's head image, title, view and comment counts, place, city and distance.
 * onCreateViewHolder inflates a card and registers the adapter itself as the click listener.
 * onBindViewHolder stores the position in the card's tag, and onClick reads that tag back and
 * forwards it to the OnItemClickListener, if one is set. The showCommen flag, set through
 * setShowCommen, decides at bind time whether the comment-count block stays visible.
 */
package cn.rennetia.youxiang.ui.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.live.data.LiveData;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * Receives the tapped card and the adapter position that onBindViewHolder stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * While this is null, card taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer tag, so this only works after onBindViewHolder has set the
        // tag on the view.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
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
        View commentLayout;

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
            commentLayout = itemView.findViewById(R.id.commentLayout);
        }
    }

    private ArrayList<LiveData> liveDatas;
    private Context context;
    /**
     * Starts true, so comment counts are shown unless setShowCommen(false) is called before rows
     * are bound.
     */
    private boolean showCommen = true;

    public LiveListAdapter(Context context, ArrayList<LiveData> liveDatas) {
        this.liveDatas = liveDatas;
        this.context = context;
    }


    @Override
    public LiveListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.gridview_video_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // A single listener instance serves every card, which is why the position has to travel
        // through the view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(LiveListAdapter.MyViewHolder holder, int position) {
        LiveData live = liveDatas.get(position);
        if (live == null || holder == null) {
            return;
        }
        // onClick reads this tag to report which card was tapped.
        holder.itemView.setTag(position);

        String url = live.getImgUrl();
        if(!TextUtils.isEmpty(url)){
            // Unlike the head-image check below, this looks for the media server host anywhere in
            // the string instead of checking for a scheme, so any value that does not name that
            // host gets the uploads prefix.
            if(!url.contains("http://media.example:8077") && !url.contains("https://media.example:8077")){
                url = "http://media.example:8077/uploads"+url;
            }
            Picasso.with(context).load(url).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(holder.icon);
        }else{
            Picasso.with(context).cancelRequest(holder.icon);
            holder.icon.setImageResource(R.mipmap.ic_default_avatar);
        }

        String headUrl = live.getAuthorHeaderUrl();
        if(!TextUtils.isEmpty(headUrl)){
            if(!headUrl.startsWith("http://") && !headUrl.startsWith("https://") ){
                headUrl = "http://media.example:8077/uploads"+headUrl;
            }
            // Head images use a different placeholder from the cover image.
            Picasso.with(context).load(headUrl).placeholder(R.drawable.head_portrait).error(R.drawable.head_portrait).into(holder.masterHead);
        }else{
            Picasso.with(context).cancelRequest(holder.masterHead);
            holder.masterHead.setImageResource(R.drawable.head_portrait);
        }

        // Both branches set an image, so a recycled card never keeps the badge from its previous
        // item.
        if(live.isLive()){
            holder.type.setImageResource(R.drawable.live_type);
        }else{
            holder.type.setImageResource(R.drawable.video_type);
        }
        holder.vedioTitle.setText(live.getName());

        // Concatenating with "" turns the long counts into decimal text, so 1200 shows as "1200".
        holder.looks.setText(live.getLooks()+"");
        holder.comment.setText(live.getComment()+"");

        holder.authorName.setText(live.getAuthorName());
        holder.position.setText(live.getPosition());
        holder.cityName.setText(live.getCityName());
        holder.distance.setText(live.getDistance());
        // INVISIBLE hides the block but keeps its space in the layout.
        if(!showCommen){
            holder.commentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return liveDatas.size();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public LiveListAdapter setShowCommen(boolean isShowCommen) {
        showCommen = isShowCommen;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
