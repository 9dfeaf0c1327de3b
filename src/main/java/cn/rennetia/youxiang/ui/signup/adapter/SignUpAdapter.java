package cn.rennetia.youxiang.ui.signup.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.widget.PropImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows a grid of image items in a RecyclerView. Items with an empty URL show a fixed add-image
 * picture; the others load the local file at that path through Picasso. setImgPath appends or
 * inserts items, and each call is followed by a full refresh. Each TourImgVh binds its views in
 * its constructor and writes its binding into the adapter's single unbinder field. That field
 * therefore holds only the most recently created holder's binding, which is the one released on
 * detach.
 */
public class SignUpAdapter extends BaseRecyclerAdapter<ImageSetActivity.ImageItem, SignUpAdapter.TourImgVh> {

    private Context context;
    private Unbinder unbinder;

    public SignUpAdapter(Context context) {
        this.context = context;
    }

    public void setImgPath(ImageSetActivity.ImageItem path) {
        getData().add(path);
        notifyDataSetChanged();
    }

    /**
     * Unlike the one-argument overload, this inserts at currentPosition and shifts later items
     * down instead of appending.
     */
    public void setImgPath(int currentPosition, ImageSetActivity.ImageItem item) {
        getData().add(currentPosition, item);
        notifyDataSetChanged();
    }


    @Override
    public TourImgVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commutitytour_grid_img_layout, null);
        TourImgVh holder = new TourImgVh(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(TourImgVh holder, int position) {
        ImageSetActivity.ImageItem item = getData().get(position);
        String headUrl = item.getUrl();
        // A null or empty URL marks the add-image slot, so no file load is started for it.
        if (TextUtils.isEmpty(headUrl)) {
            holder.imgV.setImageResource(R.mipmap.bg_add_img);
        } else {
            // The URL is read as a local file path. Decoding at 250x250 in RGB_565 uses 2 bytes
            // per pixel, about 125,000 bytes per bitmap. The same placeholder covers both loading
            // and failure.
            Picasso.with(context).load(new File(headUrl)).resize(250,250).placeholder(R.mipmap.place_holder_img_180x180).error(R.mipmap
                    .place_holder_img_180x180).centerCrop().
                    config(Bitmap.Config.RGB_565).into(holder.imgV);
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Null until at least one holder has been created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    class TourImgVh extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_commutity_grid_item_imgview)
        PropImageView imgV;

        public TourImgVh(View itemView) {
            super(itemView);
            // Replaces any earlier holder's binding in the shared field.
            unbinder = ButterKnife.bind(this, itemView);
            imgV.setProportion(2, 1f);
        }
    }
}
