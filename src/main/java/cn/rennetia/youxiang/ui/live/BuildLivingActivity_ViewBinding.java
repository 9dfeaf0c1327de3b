/*
 * Binds the views of BuildLivingActivity with Butter Knife. The constructor stores the title and
 * position inputs, the save checkbox and the cover image in the activity's fields. Clicks on
 * position, cover, back and next-step all go to the activity's one onClick(View). unbind() nulls
 * the four fields, detaches the four listeners and may run only once.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class BuildLivingActivity_ViewBinding<T extends BuildLivingActivity> implements Unbinder {
  protected T target;

  private View viewBackBut;

  private View viewPosition;

  private View viewLiveCover;

  private View viewNextStep;

  @UiThread
  public BuildLivingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.livingTitle = Utils.findRequiredViewAsType(source, R.id.livingTitle, "field 'livingTitle'", EditText.class);
    // position is both a field and a click source. It is looked up once as a plain View, kept in
    // viewPosition for unbind, and cast to EditText for the field, and castView throws if the
    // layout gives it another type.
    view = Utils.findRequiredView(source, R.id.position, "field 'position' and method 'onClick'");
    target.position = Utils.castView(view, R.id.position, "field 'position'", EditText.class);
    viewPosition = view;
    // Each listener captures the constructor's final target rather than this.target, so unbind
    // must remove the listeners as well as null the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isSave = Utils.findRequiredViewAsType(source, R.id.isSave, "field 'isSave'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.liveCover, "field 'liveCover' and method 'onClick'");
    target.liveCover = Utils.castView(view, R.id.liveCover, "field 'liveCover'", ImageView.class);
    viewLiveCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_but, "method 'onClick'");
    viewBackBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStep, "method 'onClick'");
    viewNextStep = view;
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
    // Calling unbind twice throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.livingTitle = null;
    target.position = null;
    target.isSave = null;
    target.liveCover = null;

    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewPosition.setOnClickListener(null);
    viewPosition = null;
    viewLiveCover.setOnClickListener(null);
    viewLiveCover = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    this.target = null;
  }
}
