/*
 * Binds the comments on one circle post. Each row shows the commenter's name, avatar and text,
 * plus a nested CommentDetailListView of replies. Taps on a reply go up through the
 * OnReplyClickListener given to setReplyClickListener, along with the reply list and the row's
 * position. Taps on the comment text go through the base adapter's child click mechanism.
 */
package cn.rennetia.youxiang.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ImageLoader;
import cn.rennetia.youxiang.model.bean.CircleDetailCommentListBean;
import cn.rennetia.youxiang.view.CommentDetailListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleDetailAdapter extends BaseQuickAdapter<CircleDetailCommentListBean.Result, BaseViewHolder> {

    public CircleDetailAdapter(int layoutResId, @Nullable List<CircleDetailCommentListBean.Result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CircleDetailCommentListBean.Result item) {
        bindComment(helper, item);
    }

    protected void bindComment(final BaseViewHolder helper, final CircleDetailCommentListBean.Result item) {
        helper.setText(R.id.tv_nick_name, item.commentUserName)
                .setText(R.id.tv_comment_content, item.content)
                .addOnClickListener(R.id.tv_comment_content);

        ImageLoader.loadImage(helper.itemView.getContext(), item.commentUserHeadportrait, (ImageView) helper.getView(R.id.img_circle_header), R.color.colorEFEFEF, R.color.colorEFEFEF);

        CommentDetailListView commentDetailListView = helper.getView(R.id.commentList_detail);
        // The handler reads replyClickListener when a reply is tapped, not when the row is bound,
        // so a listener set after binding still takes effect.
        commentDetailListView.setOnItemClickListener(new CommentDetailListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                List<CircleDetailCommentListBean.Result.ReplyList> replyLists = item.replyList;    //回复评论
                // Read at click time, so it reflects any moves since the row was bound; a tap in
                // the third row gives 2.
                int pos = helper.getAdapterPosition();
                if (replyClickListener != null) {
                    replyClickListener.onReplyClick(replyLists, position, pos);
                }
            }
        });
        // A null list and an empty list both hide the nested view, so a holder recycled from a row
        // that had replies does not keep showing them.
        if (item.replyList != null) {
            if (item.replyList.size() > 0) {
                commentDetailListView.setVisibility(View.VISIBLE);
                commentDetailListView.setDatas(item.replyList);
            } else {
                commentDetailListView.setVisibility(View.GONE);
            }
        } else {
            commentDetailListView.setVisibility(View.GONE);
        }

    }

    private OnReplyClickListener replyClickListener;

    public void setReplyClickListener(OnReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    public interface OnReplyClickListener {
        /**
         * position is the tapped reply's index in replyLists; pos is the comment row's adapter
         * position.
         */
        void onReplyClick(List<CircleDetailCommentListBean.Result.ReplyList> replyLists, int position, int pos);
    }
}
