/*
 * Binds the settings screen. The cache size and version name labels are stored on the activity.
 * Six views route their clicks to the activity's onClick: third-party binding, password change,
 * cache cleaning, about, version upgrade and logout. Only the logout view is also stored on the
 * activity, as btnLogout. Each clickable view is kept here so that unbind can detach its listener.
 * unbind clears the three activity fields and all six listeners, and throws if already cleared.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class PersonSettingActivity_ViewBinding<T extends PersonSettingActivity> implements Unbinder {
  protected T target;

  /**
   * One field for each clickable view. They exist so that the listeners can be removed on unbind,
   * not for the activity's use.
   */
  private View tvPersonSettingThirdBindView;

  private View tvPersonSettingModifyPasswordView;

  private View tvPersonSettingCleanCacheView;

  private View tvPersonSettingAboutView;

  private View tvPersonSettingVersionUpgradeView;

  private View tvPersonSettingLogoutView;

  @UiThread
  public PersonSettingActivity_ViewBinding(T target) {
    // The decor view is the search root, so this must come after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain labels, looked up without listeners. The lookup throws if either id is missing or is
    // not a TextView.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_person_setting_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_person_setting_version_name, "field 'tvVersionName'", TextView.class);
    View view;
    // All six views share onClick, so the view passed in is the only way the handler can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_person_setting_third_bind, "method 'onClick'");
    tvPersonSettingThirdBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_setting_modify_password, "method 'onClick'");
    tvPersonSettingModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_setting_clean_cache, "method 'onClick'");
    tvPersonSettingCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_setting_about, "method 'onClick'");
    tvPersonSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_setting_version_upgrade, "method 'onClick'");
    tvPersonSettingVersionUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout view is both stored and clickable. The same view is cast into btnLogout and also
    // kept here for its listener.
    view = Utils.findRequiredView(source, R.id.tv_person_setting_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.tv_person_setting_logout, "field 'btnLogout'", TextView.class);
    tvPersonSettingLogoutView = view;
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
    // target is null after a first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogout = null;
    target.tvCacheSize = null;
    target.tvVersionName = null;

    tvPersonSettingThirdBindView.setOnClickListener(null);
    tvPersonSettingThirdBindView = null;
    tvPersonSettingModifyPasswordView.setOnClickListener(null);
    tvPersonSettingModifyPasswordView = null;
    tvPersonSettingCleanCacheView.setOnClickListener(null);
    tvPersonSettingCleanCacheView = null;
    tvPersonSettingAboutView.setOnClickListener(null);
    tvPersonSettingAboutView = null;
    tvPersonSettingVersionUpgradeView.setOnClickListener(null);
    tvPersonSettingVersionUpgradeView = null;
    tvPersonSettingLogoutView.setOnClickListener(null);
    tvPersonSettingLogoutView = null;
  }
}
