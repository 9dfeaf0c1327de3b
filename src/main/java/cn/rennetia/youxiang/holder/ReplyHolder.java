/*
 * Binds one reply line: the sender's name, the recipient's name, and the reply text. Each field is
 * only written when it is non-empty, and a null item leaves all three views as they were.
 */
package cn.rennetia.youxiang.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.adapter.RecyclerItemHolder;
import cn.rennetia.youxiang.model.ReplyBean;

/**
 * 回复人
 */

public class ReplyHolder extends RecyclerItemHolder<ReplyBean> {

    private TextView fromText, toText, replyText;

    public ReplyHolder(View itemView) {
        super(itemView);
        fromText = itemView.findViewById(R.id.from_comment_tv);
        toText = itemView.findViewById(R.id.to_comment_tv);
        replyText = itemView.findViewById(R.id.reply_tv);
    }

    @Override
    public void bindData(Activity context, ReplyBean item, int position) {
        super.bindData(context, item, position);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getFromCommentUserName())) {
                fromText.setText(item.getFromCommentUserName());
            }
            if (!TextUtils.isEmpty(item.getToCommentUserName())) {
                toText.setText(item.getToCommentUserName());
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                // A colon is put before the content, so content "好" shows as ":好".
                replyText.setText(":" + item.getContent());
            }
        }
    }
}
