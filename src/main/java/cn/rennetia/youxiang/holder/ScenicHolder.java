/*
 * Binds one scenic spot row: a title cut to eight characters, the cover image, the distance in
 * kilometres, the tags, the detail address, and the comment count. The distance is cleared when it
 * is empty. The title, tags, address and comment count are only written when they are non-empty.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.RoundImageView;
import cn.rennetia.youxiang.model.ScenicBean;

import java.text.DecimalFormat;

public class ScenicHolder extends RecyclerItemHolder<ScenicBean> {
    private RoundImageView topImage;
    private TextView titleText, distanceText, historyText, addressText, commentText;
    private Context context;
    /**
     * Always prints two decimals and at least one integer digit: 1.5 gives "1.50" and 0.25 gives
     * "0.25".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("######0.00");

    public ScenicHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.title_tv);
        topImage = itemView.findViewById(R.id.top_image);
        distanceText = itemView.findViewById(R.id.distance_tv);
        historyText = itemView.findViewById(R.id.history_tv);
        addressText = itemView.findViewById(R.id.address_tv);
        commentText = itemView.findViewById(R.id.comment_tv);
    }

    @Override
    public void bindData(Activity context, ScenicBean item, int position) {
        super.bindData(context, item, position);
        // A name longer than 8 characters keeps its first 8 characters plus "...". A 10-character
        // name becomes 11 characters, and a name of exactly 8 is shown whole.
        if (!TextUtils.isEmpty(item.getName()) && item.getName().length() > 8) {
            titleText.setText(item.getName().substring(0, 8) + "...");
        } else if (!TextUtils.isEmpty(item.getName())) {
            titleText.setText(item.getName());
        }
        // The cover image is loaded on every bind, with no check on the value first.
        ImageLoader.loadImage(context, item.getCoverImage(), topImage);
        if (!TextUtils.isEmpty(item.getDistance())) {
            // The distance is read as metres. "1500" becomes 1.5, which shows as "1.50千米".
            double distance = Double.parseDouble(item.getDistance()) / 1000;
            distanceText.setText(distanceFormat.format(distance) + "千米");
        } else {
            distanceText.setText("");
        }
        if (!TextUtils.isEmpty(item.getTags())) {
            // Tags separated by "、" are shown with two spaces between them, so "A、B" becomes "A
            // B".
            historyText.setText(item.getTags().replace("、", "  "));
        }
        if(!TextUtils.isEmpty(item.getDetailAddress())){
            addressText.setText(item.getDetailAddress());
        }
        if (!TextUtils.isEmpty(item.getCommentNum())) {
           // The count is a String here, so "12" shows as "12条点评".
           commentText.setText(item.getCommentNum()+"条点评");
        }
    }
}
