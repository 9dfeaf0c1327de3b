/*
 * Binds the account-binding screen. Three text views and three buttons are stored on the activity,
 * and clicks on the buttons go to the activity's single onClick. Each clickable view is also kept
 * here so that unbind can later remove its listener. unbind clears every field and listener and
 * may run only once.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class PersonBindActivity_ViewBinding<T extends PersonBindActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept in this class because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  private View btnPersonSettingPhoneNumberView;

  private View btnPersonSettingWechatBindStatusView;

  private View btnPersonSettingQqBindStatusView;

  @UiThread
  public PersonBindActivity_ViewBinding(T target) {
    // Searches the activity's window decor view, so it must run after the layout is set; otherwise
    // the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvWechatNickname = Utils.findRequiredViewAsType(source, R.id.tv_person_setting_wechat_bind_nickname, "field 'tvWechatNickname'", TextView.class);
    target.tvQQNickname = Utils.findRequiredViewAsType(source, R.id.tv_person_setting_qq_bind_nickname, "field 'tvQQNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_setting_phone_number, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_person_setting_phone_number, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_person_setting_phone_number, "field 'btnPhone'", Button.class);
    btnPersonSettingPhoneNumberView = view;
    // All three buttons share one onClick, so the activity can tell them apart only by the view it
    // receives. The debouncing listener ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person_setting_wechat_bind_status, "field 'btnWechat' and method 'onClick'");
    target.btnWechat = Utils.castView(view, R.id.btn_person_setting_wechat_bind_status, "field 'btnWechat'", Button.class);
    btnPersonSettingWechatBindStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person_setting_qq_bind_status, "field 'btnQQ' and method 'onClick'");
    target.btnQQ = Utils.castView(view, R.id.btn_person_setting_qq_bind_status, "field 'btnQQ'", Button.class);
    btnPersonSettingQqBindStatusView = view;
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
    // target is null after the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhone = null;
    target.btnWechat = null;
    target.btnQQ = null;
    target.tvWechatNickname = null;
    target.tvQQNickname = null;
    target.tvPhone = null;

    btnPersonSettingPhoneNumberView.setOnClickListener(null);
    btnPersonSettingPhoneNumberView = null;
    btnPersonSettingWechatBindStatusView.setOnClickListener(null);
    btnPersonSettingWechatBindStatusView = null;
    btnPersonSettingQqBindStatusView.setOnClickListener(null);
    btnPersonSettingQqBindStatusView = null;
  }
}
