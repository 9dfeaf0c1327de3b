/*
 * The binding ties LoginActivity's views and clicks to its fields. The constructor looks up each
 * required view in source and stores it in the matching activity field. For the six clickable
 * views it also installs a debouncing listener that calls onViewClicked. The binding keeps its own
 * reference to those six views so unbind can detach their listeners. Construction must happen on
 * the UI thread once the layout contains every id. unbind clears the fields and may run only once.
 */
package cn.rennetia.youxiang.ui.login.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These copies are needed because unbind nulls the activity fields before it removes the
   * listeners.
   */
  private View tvNoAccountView;

  private View tvForgetPwdView;

  private View btnLoginView;

  private View imgLoginQqView;

  private View imgLoginWechatView;

  private View imgLoginSinaView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This is a scratch variable, reassigned for each clickable view.
    View view;
    // Throws if the id is missing from source or the view has a different type. The message string
    // names the field in the error.
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
    target.edtInputPwd = Utils.findRequiredViewAsType(source, R.id.edt_input_pwd, "field 'edtInputPwd'", EditText.class);
    // The view is looked up and cast in separate steps, so one View object both fills the field
    // and receives the listener. The description names both for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_no_account, "field 'tvNoAccount' and method 'onViewClicked'");
    target.tvNoAccount = Utils.castView(view, R.id.tv_no_account, "field 'tvNoAccount'", TextView.class);
    tvNoAccountView = view;
    // The debouncing listener ignores a second click that arrives before the first click's posted
    // reset runs. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "field 'imgLoginQq' and method 'onViewClicked'");
    target.imgLoginQq = Utils.castView(view, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
    imgLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wechat, "field 'imgLoginWechat' and method 'onViewClicked'");
    target.imgLoginWechat = Utils.castView(view, R.id.img_login_wechat, "field 'imgLoginWechat'", ImageView.class);
    imgLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_sina, "field 'imgLoginSina' and method 'onViewClicked'");
    target.imgLoginSina = Utils.castView(view, R.id.img_login_sina, "field 'imgLoginSina'", ImageView.class);
    imgLoginSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is needed here, so no separate view reference is kept.
    target.rlayoutThirdLogin = Utils.findRequiredViewAsType(source, R.id.rlayout_third_login, "field 'rlayoutThirdLogin'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputPhone = null;
    target.edtInputPwd = null;
    target.tvNoAccount = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.imgLoginQq = null;
    target.imgLoginWechat = null;
    target.imgLoginSina = null;
    target.rlayoutThirdLogin = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from holding
    // onto the activity after unbind.
    tvNoAccountView.setOnClickListener(null);
    tvNoAccountView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgLoginQqView.setOnClickListener(null);
    imgLoginQqView = null;
    imgLoginWechatView.setOnClickListener(null);
    imgLoginWechatView = null;
    imgLoginSinaView.setOnClickListener(null);
    imgLoginSinaView = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
