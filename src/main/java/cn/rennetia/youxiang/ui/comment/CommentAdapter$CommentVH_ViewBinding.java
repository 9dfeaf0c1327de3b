/*
 * Binds the six views of one comment row to the fields of a CommentAdapter.CommentVH by id through
 * ButterKnife, and clears them again on unbind.
 */
package cn.rennetia.youxiang.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

public class CommentAdapter$CommentVH_ViewBinding<T extends CommentAdapter.CommentVH> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapter$CommentVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field when the id is missing from the row
    // layout or belongs to a view of another type.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.adapter_comment_headimgview, "field 'headImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_comment_item_name_tv, "field 'tvName'", FontTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.adapter_comment_item_content_tv, "field 'tvContent'", FontTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.adapter_comment_item_time_tv, "field 'tvTime'", FontTextView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.adapter_comment_item_reply_btn, "field 'tvReplyBtn'", FontTextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.adapter_comment_item_reply_content_tv, "field 'tvReplyContent'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReplyBtn = null;
    target.tvReplyContent = null;

    // Dropping the holder reference marks this binding as cleared.
    this.target = null;
  }
}
