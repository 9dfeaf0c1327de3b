/*
 * Connects the weather page's annotated view fields to the views in its layout. The constructor
 * looks up each id under the given source view and stores it in the matching field of the target.
 * unbind clears the same fields and the stored target, so a second unbind call throws.
 */
package cn.rennetia.youxiang.ui.weather.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class WeatherActivity_ViewBinding<T extends WeatherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeatherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, so every bound id must exist in ativity_weather.
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
    target.degree_tv = Utils.findRequiredViewAsType(source, R.id.degree_tv, "field 'degree_tv'", TextView.class);
    target.win_tv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'win_tv'", TextView.class);
    target.weather_iv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weather_iv'", ImageView.class);
    target.weather_des = Utils.findRequiredViewAsType(source, R.id.weather_des, "field 'weather_des'", TextView.class);
    target.degree_interval_tv = Utils.findRequiredViewAsType(source, R.id.degree_interval_tv, "field 'degree_interval_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.future_tv = Utils.findRequiredViewAsType(source, R.id.future_tv, "field 'future_tv'", TextView.class);
    target.future_tw_h_rv = Utils.findRequiredViewAsType(source, R.id.future_tw_h_rv, "field 'future_tw_h_rv'", RecyclerView.class);
    target.future_seven_tv = Utils.findRequiredViewAsType(source, R.id.future_seven_tv, "field 'future_seven_tv'", TextView.class);
    target.future_seven_date_rv = Utils.findRequiredViewAsType(source, R.id.future_seven_date_rv, "field 'future_seven_date_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a repeated call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_tv = null;
    target.degree_tv = null;
    target.win_tv = null;
    target.weather_iv = null;
    target.weather_des = null;
    target.degree_interval_tv = null;
    target.date_tv = null;
    target.future_tv = null;
    target.future_tw_h_rv = null;
    target.future_seven_tv = null;
    target.future_seven_date_rv = null;

    // Dropping the target makes any later unbind call fail at the null check above.
    this.target = null;
  }
}
