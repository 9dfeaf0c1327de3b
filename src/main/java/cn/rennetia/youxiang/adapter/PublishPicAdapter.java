/*
 * Lists picked photo files for a post, followed by a camera cell for adding another, with the
 * camera cell dropped once nine photos are held. addPath and removePath send fine-grained insert
 * and remove notifications rather than a full reload. Those notifications also add or drop the
 * camera cell at the nine-photo boundary, keeping RecyclerView's item count in step with
 * getItemCount. Taps on photos and on the camera cell go to an OnPicActionListener. setPaths
 * refills the adapter's existing list in place.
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
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 上传拍照  适配器
 */
public class PublishPicAdapter extends RecyclerView.Adapter<PublishPicAdapter.PicViewHolder> {

    private Context context;
    //paths 所选取的路径
    private List<String> paths;
    private OnPicActionListener listener;

    /**
     * The list is shared with the caller and must be non-null for addPath, removePath and
     * setPaths, which change it in place.
     */
    public PublishPicAdapter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }


    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public PicViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context with attachToRoot false lets RecyclerView attach the
        // row itself while the row keeps its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_pic_list, parent, false);
        return new PicViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final PicViewHolder holder, final int position) {
        bindHolder(holder, position);
    }


    /**
     * Positions inside the path list show the file. The single position after them shows the
     * camera icon and acts as the add cell.
     */
    public void bindHolder(final PicViewHolder holder, final int position) {
        if (this.paths != null && position < this.paths.size()) {
            ImageLoader.loadImage(context, new File(this.paths.get(position)), holder.image, R.color.colorWhite, R.color.colorWhite);
        } else {
            holder.image.setImageResource(R.drawable.ic_camera);
        }

        if (listener != null) {
            if (paths != null && position < paths.size()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the layout position at tap time keeps the index right after
                        // addPath or removePath shift rows without rebinding them.
                        final int pos = holder.getLayoutPosition();
                        listener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final int pos = holder.getLayoutPosition();
                        listener.onItemLongClick(holder.itemView, pos);
                        return false;
                    }
                });
            } else {
                // Removes any long-click listener left over from when this recycled holder showed
                // a photo.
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
        int count = paths == null ? 1 : paths.size() + 1;
        // Eight photos give 9 cells including the camera cell. Nine photos give 10, which is
        // capped back to 9 so the camera cell is hidden.
        if (count > 9) {
            return paths.size();
        }
        return count;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public PicViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_lists);
        }
    }

    /**
     * Index must lie between 0 and the current size. Going from 8 to 9 paths, the insert makes
     * RecyclerView expect 10 items, so the camera cell at position 9 is reported removed to match
     * getItemCount's 9.
     */
    public void addPath(int index, String resPath){
        paths.add(index,resPath);
        notifyItemInserted(index);
        if (paths.size() == 9) {
            notifyItemRemoved(paths.size());
        }
    }

    /**
     * Going from 9 to 8 paths, the removal leaves 8 expected items while getItemCount now returns
     * 9, so the camera cell is reported inserted at position 8.
     */
    public void removePath(int index){
        paths.remove(index);
        notifyItemRemoved(index);
        if (paths.size() == 8) {
            notifyItemInserted(paths.size());
        }
    }


    public List<String> getPaths() {
        return paths;
    }

    /**
     * A null argument clears all photos. The constructor's list object is kept and refilled, so
     * references obtained from getPaths see the new contents.
     */
    public void setPaths(ArrayList<String> pathList) {
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        this.paths.clear();
        this.paths.addAll(pathList);
        notifyDataSetChanged();
    }


    public interface OnPicActionListener {
        void onItemClick(View view, int index);

        void onItemLongClick(View view, int index);

        void onAddClick(View view, int index);
    }


    public void setListener(OnPicActionListener listener) {
        this.listener = listener;
    }




}
