/*
 * Links the activity's three text fields to the views tv_msg_title, tv_msg_date and tv_msg_content
 * inside the given source view. The lookup fails with the field name in its message if a view is
 * missing or has the wrong type, and unbind sets the fields back to null.
 */
package cn.rennetia.youxiang.ui.msgdetails.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MsgDetailsActivity_ViewBinding<T extends MsgDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTitle = null;
    target.tvMsgDate = null;
    target.tvMsgContent = null;

    this.target = null;
  }
}
