/*
 * Sets the header's annotated view fields by id from a source view, and clears them again on
 * unbind. The background image is not among them, because it is created in code rather than bound.
 */
package cn.rennetia.youxiang.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CustomNestedSlideHeader_ViewBinding<T extends CustomNestedSlideHeader> implements Unbinder {
  protected T target;

  @UiThread
  public CustomNestedSlideHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // exception, using the quoted field description in its message.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", FontTextView.class);
    target.homeLocation = Utils.findRequiredViewAsType(source, R.id.home_location, "field 'homeLocation'", FontTextView.class);
    target.homeWeather = Utils.findRequiredViewAsType(source, R.id.home_weather, "field 'homeWeather'", FontTextView.class);
    target.homeTemper = Utils.findRequiredViewAsType(source, R.id.home_temper, "field 'homeTemper'", FontTextView.class);
    target.homePm = Utils.findRequiredViewAsType(source, R.id.home_pm, "field 'homePm'", FontTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.homeWeatherLayout = Utils.findRequiredViewAsType(source, R.id.home_weather_layout, "field 'homeWeatherLayout'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.homeSearch = null;
    target.homeLocation = null;
    target.homeWeather = null;
    target.homeTemper = null;
    target.homePm = null;
    target.root = null;
    target.homeWeatherLayout = null;

    this.target = null;
  }
}
