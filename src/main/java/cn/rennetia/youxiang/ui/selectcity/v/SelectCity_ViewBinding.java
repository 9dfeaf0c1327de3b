/*
 * Binds the four annotated views of SelectCity from an inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and casts it, failing with the field
 * description if a view is missing or of another type. unbind sets those fields and its own target
 * to null, and a second call throws IllegalStateException because the target is already gone.
 */
package cn.rennetia.youxiang.ui.selectcity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.view.SideLetterBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCity_ViewBinding<T extends SelectCity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCity_ViewBinding(T target, View source) {
    this.target = target;

    target.region_recl = Utils.findRequiredViewAsType(source, R.id.region_recl, "field 'region_recl'", ListView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.letter_tv = Utils.findRequiredViewAsType(source, R.id.letter_tv, "field 'letter_tv'", SideLetterBar.class);
    target.tv_letter_overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tv_letter_overlay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.region_recl = null;
    target.refresh_layout = null;
    target.letter_tv = null;
    target.tv_letter_overlay = null;

    this.target = null;
  }
}
