/*
 * Binds a PersonCollectActivity's two tab radio buttons and their radio group from an inflated
 * view, and sends each button's checked-state changes to the activity's onTabCheckedChanged. The
 * constructor finds each view by id, casts it, stores it in the target's field and keeps its own
 * reference to each button so unbind can detach the listeners. unbind clears the target's fields,
 * removes both listeners and then drops the target. A second unbind call therefore throws
 * IllegalStateException.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class PersonCollectActivity_ViewBinding<T extends PersonCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.rbScenicSpot so unbind can still reach the button to detach its
   * listener after that field is nulled.
   */
  private View rbScenicSpotView;

  private View rbStrategyView;

  @UiThread
  public PersonCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_person_collect_scenic_spot, "field 'rbScenicSpot' and method 'onTabCheckedChanged'");
    target.rbScenicSpot = Utils.castView(view, R.id.rb_person_collect_scenic_spot, "field 'rbScenicSpot'", RadioButton.class);
    rbScenicSpotView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both buttons share this one handler, so the activity tells the tabs apart by the
        // CompoundButton passed in.
        target.onTabCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person_collect_strategy, "field 'rbStrategy' and method 'onTabCheckedChanged'");
    target.rbStrategy = Utils.castView(view, R.id.rb_person_collect_strategy, "field 'rbStrategy'", RadioButton.class);
    rbStrategyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTabCheckedChanged(p0, p1);
      }
    });
    // The group gets no listener, so unbind only has to clear its field.
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_person_collect_group, "field 'rgGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so this check makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbScenicSpot = null;
    target.rbStrategy = null;
    target.rgGroup = null;

    ((CompoundButton) rbScenicSpotView).setOnCheckedChangeListener(null);
    rbScenicSpotView = null;
    ((CompoundButton) rbStrategyView).setOnCheckedChangeListener(null);
    rbStrategyView = null;

    this.target = null;
  }
}
