/*
 * Shows a grid of local image files followed by one extra add cell, with at most nine cells shown.
 * The add cell disappears once nine paths are held. The framework callbacks delegate to the public
 * createHolder and bindHolder. The path list is read on each bind and count, so a list swapped in
 * with setPaths takes effect on the next notify. Clicks on image cells and on the add cell go to
 * one OnItemActionListener. Bound cells only get click listeners if that listener is already set
 * when they are bound.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;

import java.io.File;
import java.util.List;

public class AnswerImageAdapter extends RecyclerView.Adapter<AnswerImageAdapter.ImageViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> paths;
    private OnItemActionListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, and builds the inflater once from the
     * same context.
     */
    public AnswerImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    public List<String> getPaths() {
        return paths;
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_answer_recl_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Positions below paths.size() are image cells. The one position past the end is the add cell,
     * which shows the edit icon and exists only while fewer than nine paths are held.
     */
    public void bindHolder(final ImageViewHolder holder, final int position) {
        if (paths != null && position < paths.size()) {
            ImageLoader.loadImage(context, new File(paths.get(position)), holder.image, R.color.colorWhite, R.color.colorWhite);
        } else {
            holder.image.setImageResource(R.drawable.content_icon_an_edit);
        }

        if (listener != null) {
            if (paths != null && position < paths.size()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens rather than captured at bind
                        // time, so it stays correct after rows shift without a rebind.
                        final int pos = holder.getLayoutPosition();
                        listener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final int pos = holder.getLayoutPosition();
                        listener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } else {
                // Clears a long-click listener that a recycled image cell may still carry, so
                // long-pressing the add cell reports nothing.
                holder.itemView.setOnLongClickListener(null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getLayoutPosition();
                        listener.onAddClick(holder.itemView, pos);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // 多出的一项为添加按钮，已满9张时不再显示
        int count = paths == null ? 1 : paths.size() + 1;
        // A null list shows the add cell alone. Three paths give 4 cells. Nine paths give 10,
        // which exceeds the cap and falls back to 9 with no add cell.
        if (count > 9) {
            return paths.size();
        }
        return count;
    }

    /**
     * Replaces the whole list and redraws every cell. Null is accepted and leaves only the add
     * cell.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(View view, int index);

        void onItemLongClick(View view, int index);

        void onAddClick(View view, int index);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_image);
        }
    }

}
