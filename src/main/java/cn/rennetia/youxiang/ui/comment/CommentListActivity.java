/*
 * Shows the comments of one target, identified by the target id and comment type extras, in a list
 * with pull-down refresh and pull-up paging. Pulls go through onLoading to CommentListPresenter,
 * whose results come back in onCommentListFetched and either replace or extend the adapter's data.
 * The write button and the reply action open CommentWriteActivity and require a login; a RESULT_OK
 * return refreshes the list and passes COMMIT_COMMENT_SUCCESS back to the caller.
 */
package cn.rennetia.youxiang.ui.comment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

import java.util.List;

public class CommentListActivity extends BaseActivity implements RefreshSlideLayout.OnPullLoadingListener, CommentContract.ListView {

    @BindView(R.id.comment_refresh_layout)
    RefreshSlideLayout refreshSlideLayout;
    @BindView(R.id.comment_list_recycler_view)
    ListRecyclerView listRecyclerView;
    @BindView(R.id.comment_count)
    FontTextView commentCount;
    /**
     * Intent extra keys that callers use to pass the target id and the comment type.
     */
    public static final String COMMENT_TARGET_ID = "COMMENT_TARGET_ID";
    public static final String COMMENT_TYPE = "COMMENT_TYPE";

    @BindData(COMMENT_TARGET_ID)
    String targetId = "";
    @BindData(COMMENT_TYPE)
    int commentType = 0;
    /**
     * Used both as the request code for CommentWriteActivity and as the result code returned to
     * this activity's caller.
     */
    public static final int COMMIT_COMMENT_SUCCESS = 0x00000020;//提交评论成功

    private CommentContract.ListPresenter presenter;
    private CommentAdapter commentAdapter;

    @Override
    public int contentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.comment);
        refreshSlideLayout.setOnPullLoadingListener(this);
        refreshSlideLayout.setSlideEnable(Gravity.TOP, true);
        refreshSlideLayout.setSlideEnable(Gravity.BOTTOM, true);
        int margin = this.getResources().getDimensionPixelOffset(R.dimen.default_activity_horizontal_margin);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.common_divider));
        // The divider is inset by the horizontal margin on both sides, so it lines up with the
        // item content.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, margin, 0, margin, 0);
        listRecyclerView.setDivider(insetDrawable, this.getResources().getDimensionPixelOffset(R.dimen.common_divider_height));
        listRecyclerView.addItemDecoration(new MyItemDecoration());
        this.commentAdapter = new CommentAdapter();
        listRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setIReplyOnclick(new CommentAdapter.IReplyOnclick() {
            @Override
            public void replyClick(String playerId, String commentId) {
                if (requestLogin()) {
                    // A reply to one's own comment is refused by comparing the logged-in uid with
                    // the comment's user id.
                    if (AccountManager.getUid().equals(playerId)) {
                        T.showShort(R.string.reply_no_reply_own);
                    } else {
                        Intent intent = new Intent(CommentListActivity.this, CommentWriteActivity.class);
                        intent.putExtra("targetId", targetId);
                        intent.putExtra("commentType", commentType);
                        // Here the extra named playerId carries the comment id.
                        intent.putExtra("playerId", commentId);
                        startActivityRequestLogin(intent, COMMIT_COMMENT_SUCCESS);
                    }
                }
            }
        });
        // The presenter receives the target and type before the first refresh starts.
        presenter = new CommentListPresenter(this);
        presenter.setCommentType(targetId, commentType);
        refreshSlideLayout.performRefresh();
    }

    @OnClick(R.id.btn_comment)
    void clickSendContent() {
        Intent intent = new Intent(this, CommentWriteActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("commentType", commentType);
        startActivityRequestLogin(intent, COMMIT_COMMENT_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK counts, whatever the request code, so both the write button and a reply
        // lead here.
        if (resultCode == RESULT_OK) {
            onRefresh();
            // The result is set on every successful return, so the caller sees it no matter how
            // many comments were posted.
            setResult(COMMIT_COMMENT_SUCCESS, null);
        }
    }

    @Override
    public void onLoading(int gravity) {
        if (gravity == Gravity.TOP) {
            this.onRefresh();
        } else if (gravity == Gravity.BOTTOM) {
            this.onLoadingMore();
        }
    }


    private void onRefresh() {
        presenter.refreshComments();
    }

    private void onLoadingMore() {
        presenter.loadMoreComments();
    }

    @Override
    public void onCommentListFetched(List<CommentBean> commentBeanList, int total, boolean isRefresh) {
        // The loading indicator is stopped first, even when the list is null.
        refreshSlideLayout.setLoadingComplete();
        // Counts above 999 are capped in the label: 1200 shows 999+, and 42 shows 42.
        commentCount.setText(String.valueOf(total > 999 ? "999+" : total));
        // A refresh replaces the data, while a page load appends to it.
        if (isRefresh) this.commentAdapter.getData().clear();
        if (commentBeanList != null) {
            this.commentAdapter.getData().addAll(commentBeanList);
        }
        this.commentAdapter.notifyDataSetChanged();
    }

    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalMargin = 0;

        public MyItemDecoration() {
            this.horizontalMargin = CommentListActivity.this.getResources().getDimensionPixelOffset(R.dimen.default_activity_horizontal_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half of common_space_15dp by integer division, used as the gap above the first item
            // and below the last.
            int bottomMargin = CommentListActivity.this.getResources().getDimensionPixelOffset(R.dimen.common_space_15dp) / 2;
            int pos = parent.getLayoutManager().getPosition(view);
            int childCount = parent.getAdapter().getItemCount();
            // With three items, position 0 gets the top gap, position 1 gets none and position 2
            // gets the bottom gap; a single item gets only the top gap, because position 0 is
            // tested first.
            if (pos > 0 && pos < childCount - 1) {
                outRect.set(horizontalMargin, 0, horizontalMargin, 0);
            } else if (pos == 0) {
                outRect.set(horizontalMargin, bottomMargin, horizontalMargin, 0);
            } else {
                outRect.set(horizontalMargin, 0, horizontalMargin, bottomMargin);
            }
        }
    }
}
