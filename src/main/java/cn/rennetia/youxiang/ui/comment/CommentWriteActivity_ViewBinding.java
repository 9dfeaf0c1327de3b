/*
 * Finds CommentWriteActivity's comment input and count label by id in the inflated view and
 * assigns them to its fields, failing if either is missing; unbind nulls both fields and the
 * target.
 */
package cn.rennetia.youxiang.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class CommentWriteActivity_ViewBinding<T extends CommentWriteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentWriteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'commentInput'", EditText.class);
    target.limitCount= Utils.findRequiredViewAsType(source, R.id.limit_count, "field 'limitCount'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was set to null at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentInput = null;
    target.limitCount=null;

    this.target = null;
  }
}
