/*
 * Shows a list of query results as rows of a name and a star image, colouring the first place
 * where the search text occurs in each name. The adapter keeps the caller's list by reference, so
 * changes to it appear only after the caller notifies the adapter. setInputValue only stores the
 * text, which takes effect on the next bind. Every row view uses the adapter itself as its click
 * listener: onBindViewHolder puts the row position into the view's tag, and onClick reads it back
 * to call the registered listener.
 */
package cn.rennetia.youxiang.ui.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ui.live.data.QueryResult;

import java.util.ArrayList;

/**
 * Search results of the live search (anchors and scenic areas), in the same row as the hot list:
 * the name, with the typed text marked in it, and the star level.
 */
public class QueryResultAdapter extends RecyclerView.Adapter<QueryResultAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Receives the clicked row view and the adapter position that was stored in its tag at bind
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Read on every bind and every count, so it must not be null: getItemCount calls size on it.
     */
    private ArrayList<QueryResult> queryResults;
    private Context context;
    /**
     * The text typed in the search box; its first occurrence in each name is coloured.
     */
    private String inputValue;

    public QueryResultAdapter(Context context, ArrayList<QueryResult> queryResults) {
        this.context = context;
        this.queryResults = queryResults;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, and the cast unboxes it.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_live_query_recommend_item, parent, false);
        // This one listener serves every row; the rows are told apart only by the position tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QueryResult result = queryResults.get(position);
        // Set before the null check, so a row whose result is null still reports its position when
        // clicked.
        holder.itemView.setTag(position);
        if (result == null) {
            return;
        }
        String name = result.getName() == null ? "" : result.getName();
        // A value of -1 means no highlight, either because the search text is empty or because it
        // does not occur in the name; the match is case-sensitive. Example: the name 'West Lake'
        // with the input 'Lake' gives start 5, and the span below covers indexes 5 to 8.
        int start = TextUtils.isEmpty(inputValue) ? -1 : name.indexOf(inputValue);
        if (start >= 0) {
            SpannableString ss = new SpannableString(name);
            // The end index is exclusive, so exactly the matched characters are coloured, and only
            // at their first occurrence.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_main_2)), start,
                    start + inputValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.name.setText(ss);
        } else {
            holder.name.setText(name);
        }
        // Levels 1 to 5 pick a drawable, as in the hot list. Any other value keeps the layout's
        // default image.
        int star = result.getStartLevel();
        if (star == 1) {
            holder.star.setImageResource(R.drawable.star1);
        } else if (star == 2) {
            holder.star.setImageResource(R.drawable.star2);
        } else if (star == 3) {
            holder.star.setImageResource(R.drawable.star3);
        } else if (star == 4) {
            holder.star.setImageResource(R.drawable.star4);
        } else if (star == 5) {
            holder.star.setImageResource(R.drawable.star5);
        } else {
            // A recycled holder may still show an earlier row's star, so the image captured when
            // the holder was created is put back.
            holder.star.setImageDrawable(holder.defaultStar);
        }
    }

    @Override
    public int getItemCount() {
        return queryResults.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView star;
        Drawable defaultStar;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            star = (ImageView) itemView.findViewById(R.id.star);
            // Taken right after inflation, before any bind changes it, so it is the layout's own
            // image.
            defaultStar = star.getDrawable();
        }
    }
}
