/*
 * Binds a news entry laid out with three pictures: the title, up to three images, the publish
 * date, and the browse and comment counts. Images are taken from the list in order and placed
 * left, middle, then right. The title, images and date are only written when present, while the
 * counts are always written.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.RoundImageView;
import cn.rennetia.youxiang.model.ResultNewsBean;

public class NewsThreeImageHolder extends RecyclerItemHolder<ResultNewsBean> {
    private RoundImageView leftImage,midImage,rightImage;
    private TextView titleText, timeText, browseText, commentText;

    public NewsThreeImageHolder(View itemView) {
        super(itemView);
        leftImage = itemView.findViewById(R.id.left_image);
        titleText = itemView.findViewById(R.id.title_tv);
        timeText = itemView.findViewById(R.id.time_tv);
        browseText = itemView.findViewById(R.id.browse_tv);
        commentText = itemView.findViewById(R.id.comment_tv);
        midImage = itemView.findViewById(R.id.mid_image);
        rightImage = itemView.findViewById(R.id.right_image);
    }

    @Override
    public void bindData(Activity context, ResultNewsBean item, int position) {
        super.bindData(context, item, position);
        if(!TextUtils.isEmpty(item.getTitle())){
            titleText.setText(item.getTitle());
        }
        // Image i goes to the i-th view. For example, a two-image list fills leftImage and
        // midImage and does not touch rightImage.
        if(item.getImageList() != null && item.getImageList().size() > 0){
            ImageLoader.loadImage(itemView.getContext(), item.getImageList().get(0), leftImage);
            if(item.getImageList().size() > 1){
                ImageLoader.loadImage(itemView.getContext(), item.getImageList().get(1), midImage);
            }
            if(item.getImageList().size() > 2){
                ImageLoader.loadImage(itemView.getContext(), item.getImageList().get(2), rightImage);
            }
        }
        if(!TextUtils.isEmpty(item.getPublishDate())){
            timeText.setText(item.getPublishDate());
        }
        // The counts are turned into Strings so setText does not read them as resource ids.
        browseText.setText(item.getBrowseNum()+"");
        commentText.setText(item.getCommentNum()+"");
    }
}
