/*
 * Butter Knife binding that wires the views and click handlers declared on
 * WriteStrategyImgAndTxtActivity. The constructor looks each view up by id, assigns it to the
 * activity's fields and attaches debouncing click listeners that call clickWriteComplete and
 * clickAddImg. unbind() reverses this, and a second unbind throws.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class WriteStrategyImgAndTxtActivity_ViewBinding<T extends WriteStrategyImgAndTxtActivity> implements Unbinder {
  protected T target;

  /**
   * The bound views are kept so unbind() can detach their click listeners.
   */
  private View view2131821240;

  private View view2131821242;

  @UiThread
  public WriteStrategyImgAndTxtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.evAdd = Utils.findRequiredViewAsType(source, R.id.activity_write_strategyimgly_txt_ev, "field 'evAdd'", EditText.class);
    // One lookup serves both the tvImgNextStep field and the clickWriteComplete handler, and the
    // description names both for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_write_strategyimgly_nextstep_tv, "field 'tvImgNextStep' and method 'clickWriteComplete'");
    target.tvImgNextStep = Utils.castView(view, R.id.activity_write_strategyimgly_nextstep_tv, "field 'tvImgNextStep'", TextView.class);
    view2131821240 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWriteComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_write_strategyimgly_add_btn, "method 'clickAddImg'");
    view2131821242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so calling it twice is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evAdd = null;
    target.tvImgNextStep = null;

    // The listeners are removed before the references are dropped so the views no longer hold
    // lambdas that call into the activity.
    view2131821240.setOnClickListener(null);
    view2131821240 = null;
    view2131821242.setOnClickListener(null);
    view2131821242 = null;

    this.target = null;
  }
}
