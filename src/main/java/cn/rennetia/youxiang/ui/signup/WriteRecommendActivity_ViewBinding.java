/*
 * Binds the required et_writemsg_content EditText of WriteRecommendActivity to edMsgContent.
 * Construction throws when that view is missing or is not an EditText.
 */
package cn.rennetia.youxiang.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class WriteRecommendActivity_ViewBinding<T extends WriteRecommendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WriteRecommendActivity_ViewBinding(T target) {
    // Looks the view up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edMsgContent = Utils.findRequiredViewAsType(source, R.id.et_writemsg_content, "field 'edMsgContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws, since target is cleared before the field.
    this.target = null;

    target.edMsgContent = null;
  }
}
