/*
 * Shows spots as a list of cards, each with a fixed-size picture and a name. Creation inflates the
 * card layout and gives the picture a set pixel size. Binding loads the picture from the spot's
 * image path and fills in the name.
 */
package cn.rennetia.youxiang.ui.scenicspot.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.scenicspot.bean.Spot;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.PropImageView;

import com.squareup.picasso.Picasso;

public class SpotAdapter extends BaseRecyclerAdapter<Spot, SpotAdapter.SpotViewHolder> {

    @Override
    public SpotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot, parent, false);
        SpotViewHolder viewHolder = new SpotViewHolder(view);

        ViewGroup.LayoutParams params = viewHolder.spotImage.getLayoutParams();
        // 90dp converted to pixels for this screen. At density 2.0 that is 180px, which makes the
        // width set below 270px.
        int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, parent.getResources().getDisplayMetrics());
        params.height = imageHeight;
        params.width = (int) (imageHeight * 1.5f);
        viewHolder.spotImage.setProportion(0, 0.0F);
        // The params are changed in place and then set again, so the view lays out at the new
        // size.
        viewHolder.spotImage.setLayoutParams(params);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpotViewHolder holder, int position) {
        Spot spot = getItem(position);
        // fit() scales the download to the view's measured size, and RGB_565 halves memory per
        // pixel compared with ARGB_8888.
        Picasso.with(holder.itemView.getContext())
                .load("http://images.example:8077/uploads" + spot.getImage())
                .config(Bitmap.Config.RGB_565)
                .fit()
                .into(holder.spotImage);
        holder.spotName.setText(spot.getName());
    }

    static class SpotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spot_image)
        PropImageView spotImage;
        @BindView(R.id.spot_name)
        FontTextView spotName;

        SpotViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
