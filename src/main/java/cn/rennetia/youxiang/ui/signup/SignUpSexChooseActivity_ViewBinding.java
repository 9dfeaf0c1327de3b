/*
 * Wires SignUpSexChooseActivity: two required TextViews go into tvWoMan and tvMan. Two required
 * row views both pass their clicks to the activity's single onClick, along with the clicked view.
 * The row views are kept in fields so that unbind can detach their listeners and release them.
 */
package cn.rennetia.youxiang.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class SignUpSexChooseActivity_ViewBinding<T extends SignUpSexChooseActivity> implements Unbinder {
  protected T target;

  private View signupSexWomancheckRlView;

  private View signupSexMancheckRlView;

  @UiThread
  public SignUpSexChooseActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpSexChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvWoMan = Utils.findRequiredViewAsType(source, R.id.signup_sex_woman_check_tv, "field 'tvWoMan'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.signup_sex_mancheck_tv, "field 'tvMan'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.signup_sex_womancheck_rl, "method 'onClick'");
    signupSexWomancheckRlView = view;
    // The listener passes clicks on to doClick, which hands the clicked view to onClick so the
    // activity can tell the two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_sex_mancheck_rl, "method 'onClick'");
    signupSexMancheckRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw before it touches the views.
    this.target = null;

    target.tvWoMan = null;
    target.tvMan = null;

    // Removing the listeners ends the references these anonymous listeners hold on the activity.
    signupSexWomancheckRlView.setOnClickListener(null);
    signupSexWomancheckRlView = null;
    signupSexMancheckRlView.setOnClickListener(null);
    signupSexMancheckRlView = null;
  }
}
