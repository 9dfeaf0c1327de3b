/*
 * Binds the EditText with id input to the activity's input field; a missing view, or one of
 * another type, throws while binding.
 */
package cn.rennetia.youxiang.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class SearchInputActivity_ViewBinding<T extends SearchInputActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input = null;

    // Nulling target makes any further unbind call throw IllegalStateException instead of clearing
    // the field again.
    this.target = null;
  }
}
