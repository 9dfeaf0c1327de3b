/*
 * Connects the filter screen's five display views and three selector buttons to its activity: the
 * constructor finds each required view under source by id, stores the typed ones in the target's
 * fields, and gives each button a debouncing listener that calls target.onClick with the clicked
 * view, where the id decides the action. unbind clears the fields, detaches the three listeners
 * and nulls the target, throwing if the bindings were already cleared.
 */
package cn.rennetia.youxiang.ui.scenicspot.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.DragBar;
import cn.rennetia.youxiang.widget.FontTextView;

public class ScenicSpotFilterActivity_ViewBinding<T extends ScenicSpotFilterActivity> implements Unbinder {
  protected T target;

  private View btnSelectCityAreaView;

  private View btnSelectSpotTypeView;

  private View btnSelectSuitableSeasonView;

  @UiThread
  public ScenicSpotFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the layout must contain all eight ids.
    target.distanceRange = Utils.findRequiredViewAsType(source, R.id.scenic_spot_filter_distance_range, "field 'distanceRange'", FontTextView.class);
    target.distanceRangeBar = Utils.findRequiredViewAsType(source, R.id.distance_range_bar, "field 'distanceRangeBar'", DragBar.class);
    target.filterCityArea = Utils.findRequiredViewAsType(source, R.id.filter_city_area, "field 'filterCityArea'", FontTextView.class);
    target.filterType = Utils.findRequiredViewAsType(source, R.id.filter_scenic_spot_type, "field 'filterType'", FontTextView.class);
    target.filterSuitableSeason = Utils.findRequiredViewAsType(source, R.id.filter_scenic_spot_suitable_season, "field 'filterSuitableSeason'", FontTextView.class);
    // The buttons fill no field and are kept here only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_select_city_area, "method 'onClick'");
    btnSelectCityAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_spot_type, "method 'onClick'");
    btnSelectSpotTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_suitable_season, "method 'onClick'");
    btnSelectSuitableSeasonView = view;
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

    target.distanceRange = null;
    target.distanceRangeBar = null;
    target.filterCityArea = null;
    target.filterType = null;
    target.filterSuitableSeason = null;

    // Listeners are detached before the button references are dropped, so the buttons stop
    // forwarding clicks to the target.
    btnSelectCityAreaView.setOnClickListener(null);
    btnSelectCityAreaView = null;
    btnSelectSpotTypeView.setOnClickListener(null);
    btnSelectSpotTypeView = null;
    btnSelectSuitableSeasonView.setOnClickListener(null);
    btnSelectSuitableSeasonView = null;
    // A null target marks the binding as cleared for the check above.
    this.target = null;
  }
}
