/*
 * Fills one video card in a recycler list from a VideoResultBean. The constructor finds the card's
 * views once. After the base binding, bindView loads the publisher portrait and the cover through
 * ImageLoader and writes the name, view count, comment count, duration and title.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.model.VideoResultBean;

public class VideoViewHolder extends RecyclerItemHolder<VideoResultBean> {

    private ImageView coverImg;
    private TextView nameTv;
    private CircularImage headImg;
    private TextView browseTv;
    private TextView timeTv;
    private TextView commentTv;
    private TextView titleTv;

    public VideoViewHolder(View itemView) {
        super(itemView);

        // The cover goes into the view with id top_image, and the publisher name goes into one_tv.
        coverImg = (ImageView) itemView.findViewById(R.id.top_image);
        nameTv = (TextView) itemView.findViewById(R.id.one_tv);
        headImg = (CircularImage) itemView.findViewById(R.id.head_img);
        browseTv = (TextView) itemView.findViewById(R.id.browse_tv);
        timeTv = (TextView) itemView.findViewById(R.id.time_tv);
        commentTv = (TextView) itemView.findViewById(R.id.comment_tv);
        titleTv = (TextView) itemView.findViewById(R.id.title);
    }

    @Override
    public void bindView(Activity activity, VideoResultBean videoResultBean, int position) {
        super.bindView(activity, videoResultBean, position);

        // A null bean skips every field, so the row's views keep what they already hold.
        if (videoResultBean != null) {
            // The portrait and cover are loaded only when non-null, and the name and duration are
            // set only when non-empty; the two counts and the title are set unconditionally.
            if (videoResultBean.getPublisherPortrait() != null)
                ImageLoader.load(itemView.getContext(), videoResultBean.getPublisherPortrait(), headImg);

            if (!TextUtils.isEmpty(videoResultBean.getPublisherName()))
                nameTv.setText(videoResultBean.getPublisherName());

            browseTv.setText(videoResultBean.getBrowseNum());

            commentTv.setText(videoResultBean.getCommentNum());

            if (!TextUtils.isEmpty(videoResultBean.getTimeLen()))
                timeTv.setText(videoResultBean.getTimeLen());

            // Both images use the item view's context, not the activity passed to bindView.
            if (videoResultBean.getCoverImg() != null)
                ImageLoader.load(itemView.getContext(), videoResultBean.getCoverImg(), coverImg);

            titleTv.setText(videoResultBean.getTitle());
        }
    }
}
