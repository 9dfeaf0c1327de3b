/*
 * Binds a news entry laid out with one picture: the title, the first image of the list, the
 * publish date, and the browse and comment counts. The title, image and date are only written when
 * present, while the two counts are always written.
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

public class NewsOneImageHolder extends RecyclerItemHolder<ResultNewsBean> {
    private RoundImageView topImage;
    private TextView titleText, timeText, browseText, commentText;

    public NewsOneImageHolder(View itemView) {
        super(itemView);
        topImage = itemView.findViewById(R.id.top_image);
        titleText = itemView.findViewById(R.id.title_tv);
        timeText = itemView.findViewById(R.id.time_tv);
        browseText = itemView.findViewById(R.id.browse_tv);
        commentText = itemView.findViewById(R.id.comment_tv);
    }

    @Override
    public void bindData(Activity context, ResultNewsBean item, int position) {
        super.bindData(context, item, position);
        if(!TextUtils.isEmpty(item.getTitle())){
            titleText.setText(item.getTitle());
        }
        // Only index 0 is used, and any further images in the list are ignored.
        if(item.getImageList() != null && item.getImageList().size() > 0){
            ImageLoader.loadImage(itemView.getContext(), item.getImageList().get(0), topImage);
        }
        if(!TextUtils.isEmpty(item.getPublishDate())){
            timeText.setText(item.getPublishDate());
        }
        // Appending "" makes the count a String, so setText(CharSequence) is used. The int
        // overload would instead treat the number as a resource id.
        browseText.setText(item.getBrowseNum()+"");
        commentText.setText(item.getCommentNum()+"");
    }
}
