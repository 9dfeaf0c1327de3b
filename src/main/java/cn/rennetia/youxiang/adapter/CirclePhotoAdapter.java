/*
 * A plain RecyclerView adapter that shows image URLs, one RoundImageView per item, and reports
 * taps with the whole list and the tapped index. Holders come from inflating the layout id given
 * to the constructor. Binding loads the URL at each position into its holder's image.
 */
package cn.rennetia.youxiang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.RoundImageView;

import java.util.ArrayList;

public class CirclePhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private int layoutId;
    private ArrayList<String> photos;

    public CirclePhotoAdapter(Context context, int layoutId, ArrayList<String> photos) {
        this.context = context;
        this.layoutId = layoutId;
        this.photos = photos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    public PhotoViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
        View photoItemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(photoItemView);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }

    public void bindPhoto(PhotoViewHolder holder, final int position) {
        // One flat color serves as both the placeholder and the error image.
        ImageLoader.loadImage(context, photos.get(position), holder.imageView, R.color.colorEFEFEF, R.color.colorEFEFEF);

        // The click handler is attached only if a listener was already set when the item binds.
        // setOnPhotoClickListener therefore has to come before binding, or taps on those items do
        // nothing.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, for example 2 for the third photo.
                    listener.onPhotoItemClick(photos, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown.
        return photos == null ? 0 : photos.size();
    }

    public void setPhotos(ArrayList<String> photos) {
        // A null or empty list is ignored and the previous photos stay. Otherwise the list is
        // replaced and every item rebinds.
        if (photos != null && photos.size() > 0) {
            this.photos = photos;
            this.notifyDataSetChanged();
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            // The inflated layout must contain img_circle_photo as a RoundImageView, or the cast
            // fails.
            imageView = (RoundImageView) itemView.findViewById(R.id.img_circle_photo);
        }
    }

    private OnPhotoItemClickListener listener;

    public void setOnPhotoClickListener(OnPhotoItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoItemClickListener {
        void onPhotoItemClick(ArrayList<String> photos, int position);
    }
}
