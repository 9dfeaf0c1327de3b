/*
 * Binds one question row: the asker's avatar, nickname, date, tag, question text and answer count.
 * The text fields are written only when non-empty, so an empty value leaves the view's current
 * text in place. The answer count is always written.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.baselib.view.title.CircularImage;
import cn.rennetia.youxiang.model.RequestBean;

public class RequestHolder extends RecyclerItemHolder<RequestBean> {
    private CircularImage headImg;
    private TextView nickTv;
    private TextView timeView;
    private TextView answerNumView;
    private TextView desView;
    private TextView tagsView;

    public RequestHolder(View itemView) {
        super(itemView);
        headImg = (CircularImage) itemView.findViewById(R.id.head_img);
        nickTv = (TextView) itemView.findViewById(R.id.nick_tv);
        timeView = (TextView) itemView.findViewById(R.id.time_tv);
        desView = (TextView) itemView.findViewById(R.id.des_tv);
        tagsView = (TextView) itemView.findViewById(R.id.tags_tv);
        answerNumView = (TextView) itemView.findViewById(R.id.answer_num_tv);
    }

    @Override
    public void bindView(Activity activity, RequestBean itemModel, int itemPosition) {
        super.bindView(activity, itemModel, itemPosition);
        // The avatar is loaded only for a non-null URL; otherwise the image view keeps what it
        // showed.
        if (itemModel.getQuestionerHeadPortrait() != null) {
            ImageLoader.loadImage(itemView.getContext(), itemModel.getQuestionerHeadPortrait(), headImg);
        }
        // The count gets a "人回答" suffix; for example, 3 shows "3人回答".
        answerNumView.setText(itemModel.getAnswerNum() + "人回答");
        if (!TextUtils.isEmpty(itemModel.getQuestionerNickName())) {
            nickTv.setText(itemModel.getQuestionerNickName());
        }
        if (!TextUtils.isEmpty(itemModel.getCreateDate())) {
            timeView.setText(itemModel.getCreateDate());
        }
        if (!TextUtils.isEmpty(itemModel.getTag())) {
            tagsView.setText(itemModel.getTag());
        }
        if (!TextUtils.isEmpty(itemModel.getRequestion())) {
            desView.setText(itemModel.getRequestion());
        }
    }
}
