/*
 * Binds the photographer profile form. Nine views are each stored on the activity and made
 * clickable: name, service area, phone, introduction, service introduction, charge introduction,
 * works introduction, start time and end time. Every click goes to the activity's onClick. Each
 * view is also kept in a field of this class so that unbind can detach its listener. unbind clears
 * the nine activity fields first, then the nine listeners, and throws if the binding was already
 * cleared.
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

public class TakePhotoSettingActivity_ViewBinding<T extends TakePhotoSettingActivity> implements Unbinder {
  protected T target;

  /**
   * These nine fields mirror the views set on the activity. They are needed because unbind nulls
   * the activity's fields before it detaches the listeners.
   */
  private View tvPersonTakePhotoSettingNameInputView;

  private View tvPersonTakePhotoSettingServerAreaInputView;

  private View tvPersonTakePhotoSettingTelInputView;

  private View tvPersonTakePhotoSettingIntroduceInputView;

  private View tvPersonTakePhotoSettingServerIntroduceInputView;

  private View tvPersonTakePhotoSettingChargeIntroduceInputView;

  private View tvPersonTakePhotoSettingWorksIntroduceInputView;

  private View tvPersonTakePhotoSettingTimeStartView;

  private View tvPersonTakePhotoSettingTimeEndView;

  @UiThread
  public TakePhotoSettingActivity_ViewBinding(T target) {
    // Uses the window decor view as the root, so the layout must already be set. A missing id
    // throws, with the field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // No view here is display-only. Each is looked up once, cast to TextView into an activity
    // field and given a listener.
    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // TextView. Each id must therefore name a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_name_input, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_person_take_photo_setting_name_input, "field 'tvName'", TextView.class);
    tvPersonTakePhotoSettingNameInputView = view;
    // The debouncing listener ignores a click that arrives right after another, so a fast double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the service area. The activity's onClick tells the nine views apart only by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_server_area_input, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_person_take_photo_setting_server_area_input, "field 'tvArea'", TextView.class);
    tvPersonTakePhotoSettingServerAreaInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_tel_input, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_person_take_photo_setting_tel_input, "field 'tvPhone'", TextView.class);
    tvPersonTakePhotoSettingTelInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_introduce_input, "field 'tvIntroduce' and method 'onClick'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_person_take_photo_setting_introduce_input, "field 'tvIntroduce'", TextView.class);
    tvPersonTakePhotoSettingIntroduceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_server_introduce_input, "field 'tvServerIntroduce' and method 'onClick'");
    target.tvServerIntroduce = Utils.castView(view, R.id.tv_person_take_photo_setting_server_introduce_input, "field 'tvServerIntroduce'", TextView.class);
    tvPersonTakePhotoSettingServerIntroduceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_charge_introduce_input, "field 'tvChargeIntroduce' and method 'onClick'");
    target.tvChargeIntroduce = Utils.castView(view, R.id.tv_person_take_photo_setting_charge_introduce_input, "field 'tvChargeIntroduce'", TextView.class);
    tvPersonTakePhotoSettingChargeIntroduceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_works_introduce_input, "field 'tvWorksIntroduce' and method 'onClick'");
    target.tvWorksIntroduce = Utils.castView(view, R.id.tv_person_take_photo_setting_works_introduce_input, "field 'tvWorksIntroduce'", TextView.class);
    tvPersonTakePhotoSettingWorksIntroduceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time views are clickable like the text fields, and onClick must
    // distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_time_start, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_person_take_photo_setting_time_start, "field 'tvStartTime'", TextView.class);
    tvPersonTakePhotoSettingTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_take_photo_setting_time_end, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_person_take_photo_setting_time_end, "field 'tvEndTime'", TextView.class);
    tvPersonTakePhotoSettingTimeEndView = view;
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
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared in a different order from the binding. The order has no effect,
    // since each assignment is independent.
    target.tvName = null;
    target.tvArea = null;
    target.tvPhone = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvIntroduce = null;
    target.tvServerIntroduce = null;
    target.tvChargeIntroduce = null;
    target.tvWorksIntroduce = null;

    // Each listener is removed before the local reference is dropped; otherwise the view would
    // keep calling into the activity after unbind.
    tvPersonTakePhotoSettingNameInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingNameInputView = null;
    tvPersonTakePhotoSettingServerAreaInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingServerAreaInputView = null;
    tvPersonTakePhotoSettingTelInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingTelInputView = null;
    tvPersonTakePhotoSettingIntroduceInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingIntroduceInputView = null;
    tvPersonTakePhotoSettingServerIntroduceInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingServerIntroduceInputView = null;
    tvPersonTakePhotoSettingChargeIntroduceInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingChargeIntroduceInputView = null;
    tvPersonTakePhotoSettingWorksIntroduceInputView.setOnClickListener(null);
    tvPersonTakePhotoSettingWorksIntroduceInputView = null;
    tvPersonTakePhotoSettingTimeStartView.setOnClickListener(null);
    tvPersonTakePhotoSettingTimeStartView = null;
    tvPersonTakePhotoSettingTimeEndView.setOnClickListener(null);
    tvPersonTakePhotoSettingTimeEndView = null;
  }
}
