/*
 * Adapts a list of comment records into RecyclerView rows, each showing an avatar, name, time,
 * comment text and a warning link. onCreateViewHolder inflates one row layout and caches its child
 * views in MyViewHolder, and onBindViewHolder fills those views from the record at the given
 * position. The adapter holds the caller's list itself, so getItemCount and binding always read
 * that same list. Tapping a row's warning link opens CommentWarningActivity and passes the
 * comment's id as the target.
 */
package cn.rennetia.youxiang.ui.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.service.Utils;
import cn.rennetia.youxiang.ui.live.CommentWarningActivity;
import cn.rennetia.youxiang.ui.live.data.CommentData;

import com.lzy.okgo.model.HttpParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LiveCommentListAdapter extends RecyclerView.Adapter<LiveCommentListAdapter.MyViewHolder> {

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView time;
        TextView comment;
        TextView warning;

        public MyViewHolder(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.head);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            comment = (TextView) itemView.findViewById(R.id.comment);
            warning = (TextView) itemView.findViewById(R.id.warning);
        }
    }

    /**
     * The constructor replaces this initial empty list with the caller's reference, so later
     * changes the caller makes to that list are what this adapter reads.
     */
    private ArrayList<CommentData> commentDatas = new ArrayList<>();
    private Context context;

    public LiveCommentListAdapter(Context context, ArrayList<CommentData> commentDatas) {
        this.commentDatas = commentDatas;
        this.context = context;
    }


    @Override
    public LiveCommentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.comment_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LiveCommentListAdapter.MyViewHolder holder, int position) {
        final CommentData commentData = commentDatas.get(position);
        // A null record leaves the row's views as they were, including any content from an earlier
        // bind.
        if (commentData == null || holder == null) {
            return;
        }
        // The tag holds the adapter position as an Integer.
        holder.itemView.setTag(position);

        String url = commentData.getImgUrl();
        if (!TextUtils.isEmpty(url)) {
            // A value without a scheme is taken as a path on the media server, so "/a.jpg" becomes
            // the uploads base plus "/a.jpg".
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://media.example:8077/uploads" + url;
            }
            Picasso.with(context).load(url).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(holder.head);
        } else {
            // Cancelling first stops a load still pending from an earlier bind of this recycled
            // view from replacing the default avatar later.
            Picasso.with(context).cancelRequest(holder.head);
            holder.head.setImageResource(R.mipmap.ic_default_avatar);
        }

        // The listener is replaced on every bind and captures the final commentData, so a recycled
        // row reports the comment it shows now.
        holder.warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentWarningActivity.class);

                // The request parameters are put together here and sent as the "PARAM" extra: type
                // "1" and the commenter's id as the target.
                HttpParams params = new HttpParams();
                params.put("type", "1");
                params.put("target", commentData.getId());
                intent.putExtra("PARAM", params);
                context.startActivity(intent);
            }
        });

        holder.name.setText(commentData.getName());
        holder.comment.setText(commentData.getComment());
        holder.time.setText(Utils.formatUTC(commentData.getTime(), ""));
    }

    /**
     * The id is the position, so a row's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return commentDatas.size();
    }

    private void setValue(MyViewHolder holder) {
    }

    private void buildHolder(View convertView) {
    }


}
