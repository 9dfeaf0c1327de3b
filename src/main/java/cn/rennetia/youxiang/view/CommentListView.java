/*
 * Shows a post's comments and replies as rows in a vertical LinearLayout, each row inflated from
 * item_circle_comment. setDatas keeps the CircleListBean entries and calls refreshItemViews, which
 * removes every child and creates one row per entry in list order. A row's text joins a colored
 * name span, or a reply's from-name, reply text and to-name, with ": " and the linkified content.
 * Touch routing depends on a per-row HighlightLinkMovementMethod colored from the styleable read
 * in initAttributes. Row clicks and long clicks reach the listeners by position only when that
 * movement method is idle.
 */
package cn.rennetia.youxiang.view;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.ResourceIds.Styleables;
import cn.rennetia.youxiang.baselib.utils.LinkifyUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.model.bean.CircleListBean;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {

    /**
     * Stays null until setDatas. Since the list is kept by reference, edits to it appear only
     * after another refreshItemViews.
     */
    private List<CircleListBean.Result.CommentOrReplyLt> comments;

    private LayoutInflater inflater;

    @SuppressWarnings("unused")
    private int defaultItemColor;
    private int selectorItemColor;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public OnItemClickListener getOnItemClickListener() {

        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(List<CircleListBean.Result.CommentOrReplyLt> comments) {
        // A null argument is replaced by an empty list, which makes the following rebuild leave no
        // rows.
        this.comments = comments == null ? new ArrayList<>() : comments;
        refreshItemViews();
    }

    public List<CircleListBean.Result.CommentOrReplyLt> getDatas() {
        return comments;
    }

    /**
     * This constructor does not call initAttributes, so selectorItemColor remains 0 for every
     * row's movement method.
     */
    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * 获取XML中定义样式
     */
    protected void initAttributes(AttributeSet attrs) {
        Theme theme = getContext().getTheme();
        // Attributes are read by index 0 and 1 within the PraiseListView styleable, with color
        // resources used as defaults when the XML omits them.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, Styleables.PraiseListView, 0, 0);
        try {
            int color = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            defaultItemColor = color;
            int selectorColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
            selectorItemColor = selectorColor;
        } finally {
            // Recycled in finally, so the array is released even if reading a color fails.
            typedArray.recycle();
        }
    }

    /**
     * Because every child is removed first, calling this again after changing the list rebuilds
     * instead of appending. It returns early with no rows for a null or empty list.
     */
    public void refreshItemViews() {
        this.removeAllViews();
        if (comments == null || comments.size() == 0) return;

        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < comments.size(); i++) {
            final int position = i;

            View itemView = createItemView(position);
            if (itemView != null) {

                // After removeAllViews the child count equals position, so each row lands at its
                // list index.
                this.addView(itemView, position, itemLayoutParams);
            } else {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
        }
    }

    private View createItemView(final int position) {
        View itemView;

        if (inflater == null)
            inflater = LayoutInflater.from(getContext());

        // A null root discards the layout root's params, so itemLayoutParams passed to addView set
        // the width to match the parent and the height to wrap the content.
        itemView = inflater.inflate(R.layout.item_circle_comment, null, false);

        TextView commentTv = (TextView) itemView.findViewById(R.id.commentTv);

        // Created per row so each row's isIdle reflects only its own touches.
        final HighlightLinkMovementMethod mLinkMovementMethod = new HighlightLinkMovementMethod(selectorItemColor, selectorItemColor);

        CircleListBean.Result.CommentOrReplyLt mReplyLt = comments.get(position);
        String commentName = mReplyLt.commentUserName;      // 评论人名称
        String commentId = mReplyLt.commentUserId;          // 评论人Id
        String id = mReplyLt.id;
        String fromName = mReplyLt.fromCommentUserName;     // 评论回复人名称
        String fromId = mReplyLt.fromCommentUserId;         // 评论回复人Id
        String toName = mReplyLt.toCommentUserName;         // 被回复人名称
        String toId = mReplyLt.toCommentUserId;             // 被回复人Id
        String type = mReplyLt.type;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // TextUtils.equals treats a null type as not "0", so a missing type is formatted as a
        // reply. A blank name for any role is replaced by the fixed fallback user label, while the
        // id is still passed along.
        if (TextUtils.equals("0", type)) {
            // 评论
            if (StringUtils.isNotBlank(commentName)) {
                stringBuilder.append(createUserSpan(commentName, commentId));
            } else {
                stringBuilder.append(createUserSpan("游享用户", commentId));
            }

        } else {
            // 回复
            if (StringUtils.isNotBlank(fromName)) {
                stringBuilder.append(createUserSpan(fromName, fromId));
            } else {
                stringBuilder.append(createUserSpan("游享用户", fromId));
            }

            stringBuilder.append(getContext().getString(R.string.txt_circle_comment_reply));

            if (StringUtils.isNotBlank(toName)) {
                stringBuilder.append(createUserSpan(toName, toId));
            } else {
                stringBuilder.append(createUserSpan("游享用户", toId));
            }

        }
        stringBuilder.append(": ");
        // Content goes through LinkifyUtils before appending, after the ": " separator.
        stringBuilder.append(LinkifyUtils.linkify(mReplyLt.getContent()));

        // Hides the TextView's built-in highlight on pressed spans.
        commentTv.setHighlightColor(Color.TRANSPARENT);
        commentTv.setText(stringBuilder);
        commentTv.setMovementMethod(mLinkMovementMethod);

        commentTv.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Skips the item listener unless the movement method is idle. A null listener
                // means the click is silently ignored.
                if (mLinkMovementMethod.isIdle()) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });

        commentTv.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (mLinkMovementMethod.isIdle()) {

                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }

                    // true consumes the long press. Returning false when not idle lets the normal
                    // click path run afterwards.
                    return true;
                }
                return false;
            }
        });

        return itemView;
    }

    /**
     * Produces a SpannableString covering the whole name with a ClickableSpan that has an empty
     * onClick. It is drawn in a fixed color without underline. Exclusive-exclusive flags stop the
     * span from growing over the text appended after it.
     */
    @NonNull
    private SpannableString createUserSpan(final String userName, final String id) {
        SpannableString span = new SpannableString(userName);
        ClickableSpan clickSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link styling is applied first, then its color and underline are
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#7c4f00"));
                ds.setUnderlineText(false);
            }
        };

        span.setSpan(clickSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Positions refer to the comments list as of the last rebuild.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {

        void onItemLongClick(int position);
    }
}
