/*
 * Renders comment rows for a RecyclerView. Each CommentBean gets its avatar loaded with Picasso,
 * plus its name, a yyyy-MM-dd date and its text; if there is a reply, a reply line is shown with
 * the author prefix colored black. Each view holder binds its views with ButterKnife and records
 * the Unbinder, and all of them are released when the adapter is detached. A tap on a row's reply
 * button is passed to the IReplyOnclick listener with the commenter's user id and the comment id.
 */
package cn.rennetia.youxiang.ui.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

import com.squareup.picasso.Picasso;

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean, CommentAdapter.CommentVH> {
    /**
     * Taken from the first parent seen in onCreateViewHolder, and used in onBindViewHolder for the
     * reply color lookup.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Collects one Unbinder per created holder; the unbinder field keeps only the latest one.
     */
    private final List<Unbinder> unbinders = new ArrayList<>();

    @Override
    public CommentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_layout, null);
        if (this.context == null)
            this.context = parent.getContext();
        return new CommentVH(itemView);
    }

    @Override
    public void onBindViewHolder(CommentVH holder, int position) {
        CommentBean commentBean = getItem(position);
        // The portrait goes through ensureImageUrl before loading, and the placeholder shows until
        // the image arrives.
        String imgUrl = CommonUtils.ensureImageUrl(commentBean.getPortrait());
        Picasso.with(holder.itemView.getContext()).load(imgUrl)
                .centerCrop().fit()
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(holder.headImg);
        holder.tvName.setText(commentBean.getNickName());
        // getDate must hold a numeric string, because Long.valueOf throws NumberFormatException
        // otherwise.
        holder.tvTime.setText(TimeFormat.getTime(Long.valueOf(commentBean.getDate()), "yyyy-MM-dd"));
        holder.tvContent.setText(commentBean.getContent());
        if (!TextUtils.isEmpty(commentBean.getAnswerName())) {
            holder.tvReplyContent.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(commentBean.getAnswerName() + ":" + commentBean.getAnswerContent());
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black));
            // The span covers the name and the colon: an answer name Li with content ok gives
            // Li:ok, with black over the first three characters.
            ss.setSpan(span, 0, commentBean.getAnswerName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvReplyContent.setText(ss);
        } else {
            // Hiding must be explicit, because a recycled holder may still show the reply line of
            // an earlier row.
            holder.tvReplyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Every holder this adapter created is unbound here, and the list is emptied so that a
        // later detach does not unbind twice.
        for (Unbinder u : unbinders) {
            u.unbind();
        }
        unbinders.clear();
    }

    class CommentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_comment_headimgview)
        CircleImageView headImg;
        @BindView(R.id.adapter_comment_item_name_tv)
        FontTextView tvName;
        @BindView(R.id.adapter_comment_item_time_tv)
        FontTextView tvTime;
        @BindView(R.id.adapter_comment_item_content_tv)
        FontTextView tvContent;
        @BindView(R.id.adapter_comment_item_reply_btn)
        FontTextView tvReplyBtn;
        @BindView(R.id.adapter_comment_item_reply_content_tv)
        FontTextView tvReplyContent;

        public CommentVH(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
            unbinders.add(unbinder);
            tvReplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row's adapter position is
                    // not known, so such taps are dropped.
                    if (iReplyOnclick != null && position != RecyclerView.NO_POSITION) {
                        CommentBean bean = getItem(position);
                        // The commenter's user id goes first as replyPlayerId, followed by the
                        // comment id.
                        iReplyOnclick.replyClick(bean.getCommentUserId(), bean.getId());
                    }
                }
            });

        }
    }

    private IReplyOnclick iReplyOnclick;

    public void setIReplyOnclick(IReplyOnclick iReplyOnclick) {
        this.iReplyOnclick = iReplyOnclick;
    }

    public interface IReplyOnclick {
        void replyClick(String replyPlayerId, String commentId);
    }
}
