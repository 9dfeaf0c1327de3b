/*
 * Adapts ranked anchor records into leaderboard rows showing a rank marker, a circular head image,
 * the anchor's name and a count. onBindViewHolder works out the rank from the row position, not
 * from any field of the record: rows 0 to 2 get medal images and every later row gets its rank
 * number as text. A click interface and a tag-based onClick are declared in the same way as in the
 * live list adapter.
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
import cn.rennetia.youxiang.ui.live.data.SortData;
import cn.rennetia.youxiang.widget.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SortResultAdapter extends RecyclerView.Adapter<SortResultAdapter.MyViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * While this is null, onClick does nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position tag that onBindViewHolder stores on the row view.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sortNumber;
        CircleImageView head;
        TextView liverName;
        TextView looks;
        ImageView sortImg;


        public MyViewHolder(View itemView) {
            super(itemView);
            sortNumber = (TextView) itemView.findViewById(R.id.sortNumber);
            liverName = (TextView) itemView.findViewById(R.id.liverName);
            looks = (TextView) itemView.findViewById(R.id.looks);
            sortImg = (ImageView) itemView.findViewById(R.id.sortImg);
            head = (CircleImageView) itemView.findViewById(R.id.head);
        }
    }

    private ArrayList<SortData> sortDatas;
    private Context context;

    public SortResultAdapter(Context context, ArrayList<SortData> sortDatas) {
        this.sortDatas = sortDatas;
        this.context = context;
    }


    @Override
    public SortResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sort_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SortResultAdapter.MyViewHolder holder, int position) {
        SortData result = sortDatas.get(position);
        if (result == null || holder == null) {
            return;
        }
        // The tag holds the adapter position, which is what onClick reads back.
        holder.itemView.setTag(position);
        String url = result.getImgUrl();
        // The URL is loaded exactly as given, with no uploads prefix added for relative paths.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(holder.head);
        } else {
            Picasso.with(context).cancelRequest(holder.head);
            holder.head.setImageResource(R.mipmap.ic_default_avatar);
        }

        // Every branch sets the visibility of both sortImg and sortNumber, so a recycled row
        // switches cleanly between the medal and number forms.
        if (position == 0) {//设置前三名图片
            holder.sortImg.setVisibility(View.VISIBLE);
            holder.sortImg.setImageResource(R.drawable.sort1);
            holder.sortNumber.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.sortImg.setVisibility(View.VISIBLE);
            holder.sortImg.setImageResource(R.drawable.sort2);
            holder.sortNumber.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.sortImg.setVisibility(View.VISIBLE);
            holder.sortImg.setImageResource(R.drawable.sort3);
            holder.sortNumber.setVisibility(View.GONE);
        } else if (position > 2) {//显示名次
            holder.sortImg.setVisibility(View.GONE);
            holder.sortNumber.setVisibility(View.VISIBLE);
            holder.sortNumber.setText((position + 1) + "");
        }

        holder.liverName.setText(result.getLiverName());

        // Appending "" turns the long count into its decimal text.
        holder.looks.setText(result.getLooks() + "");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return sortDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
