package cn.rennetia.youxiang.ui.shop.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

/**
 * Binds the single input field of EditSleepManInfoActivity. The view is required, so a missing id
 * or a wrong view type throws here.
 */
public class EditSleepManInfoActivity_ViewBinding<T extends EditSleepManInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditSleepManInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSleepManInfo = Utils.findRequiredViewAsType(source, R.id.et_sleep_man_info, "field 'etSleepManInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSleepManInfo = null;

    this.target = null;
  }
}
