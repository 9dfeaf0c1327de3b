/*
 * Connects an AwardsCoinVh holder's tvNum to the FontTextView with id adapter_awardscoin_number_tv
 * under source, failing if it is missing, and unbind sets tvNum back to null.
 */
package cn.rennetia.youxiang.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class AwardsCoinAdapter$AwardsCoinVh_ViewBinding<T extends AwardsCoinAdapter.AwardsCoinVh> implements Unbinder {
  protected T target;

  @UiThread
  public AwardsCoinAdapter$AwardsCoinVh_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.adapter_awardscoin_number_tv, "field 'tvNum'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;

    this.target = null;
  }
}
