/*
 * Binds one hot-city recommendation row: a cover image, a "province·city" label, a distance in
 * kilometres, the scenic spot name, a comment count and up to two gallery images. The constructor
 * looks up all seven views once, and bindData fills them each time the row is shown. Images go
 * through ImageLoader, with the white colour resource passed for both placeholder arguments. The
 * two gallery views are cleared when the item has no image for them, so a reused row does not keep
 * the previous item's pictures.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.HomeRecommenHotCity;

import java.text.DecimalFormat;

/**
 * 热门城市
 */

public class HotCityHolder extends RecyclerItemHolder<HomeRecommenHotCity> {
    public TextView scenicName, cityName, distanceText, commentsText;
    public ImageView topImage, bottomImage;
    /**
     * Shows the item's cover image. It is only loaded when getCoverImage() is non-null.
     */
    private ImageView localImage;
    /**
     * "0.00" always prints two decimals and keeps a zero integer part: 1234 m gives "1.23", 500 m
     * gives "0.50".
     */
    DecimalFormat distanceFormat = new DecimalFormat("0.00");
    public HotCityHolder(View itemView) {
        super(itemView);
        scenicName = itemView.findViewById(R.id.sinc_name);
        cityName = itemView.findViewById(R.id.city_name);
        distanceText = itemView.findViewById(R.id.distance_tv);
        commentsText = itemView.findViewById(R.id.comments_tv);
        topImage = itemView.findViewById(R.id.top_iv);
        bottomImage = itemView.findViewById(R.id.bottom_iv);
        localImage = itemView.findViewById(R.id.local_iv);
    }
    @Override
    public void bindData(Activity context, HomeRecommenHotCity item, int position) {
        super.bindData(context, item, position);
        if (item != null && item.getCoverImage() != null ) {
            ImageLoader.loadWithPlaceholder(context, localImage, item.getCoverImage(), R.color.colorWhite, R.color.colorWhite);
        }
        // Province and city are joined by a middle dot, so province "A" and city "B" show as
        // "A·B".
        cityName.setText(item.getProvince() + "·" + item.getCity());
        if(item.getDistance() != null){
            // The distance string is read as metres and divided by 1000 before formatting, so
            // "2500" gives "2.50千米". When the distance is null, setText is not called and the view
            // keeps its current text.
            distanceText.setText(distanceFormat.format(Double.parseDouble(item.getDistance())/1000) + "千米");
        }
        scenicName.setText(item.getName());
        // The comment count is concatenated as is, so 12 shows as "12评论".
        commentsText.setText(item.getCommentNum() + "评论");
        // Only the first two images are used. With a single image, bottomImage is cleared.
        if (item != null && item.getImgList() != null && item.getImgList().size() > 0) {
            ImageLoader.loadWithPlaceholder(context, topImage, item.getImgList().get(0), R.color.colorWhite, R.color.colorWhite);
            if (item.getImgList().size() > 1) {
                ImageLoader.loadWithPlaceholder(context, bottomImage, item.getImgList().get(1), R.color.colorWhite, R.color.colorWhite);
            } else {
                bottomImage.setImageDrawable(null);
            }
        } else {
            topImage.setImageDrawable(null);
            bottomImage.setImageDrawable(null);
        }
    }
}
