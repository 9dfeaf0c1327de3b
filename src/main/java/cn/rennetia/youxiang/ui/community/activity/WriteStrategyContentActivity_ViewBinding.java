/*
 * Butter Knife binding that fills WriteStrategyContentActivity's evCon with the EditText found in
 * the source view, and sets it back to null on unbind.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class WriteStrategyContentActivity_ViewBinding<T extends WriteStrategyContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WriteStrategyContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EditText.
    target.evCon = Utils.findRequiredViewAsType(source, R.id.activity_write_strategy_content_ev, "field 'evCon'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evCon = null;

    // Target is cleared last, so a repeated unbind throws.
    this.target = null;
  }
}
