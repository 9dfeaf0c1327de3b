/*
 * Binds the person screen's layout to a PersonFragment. The constructor looks up each view by id
 * in the given root and writes the ones the fragment declares as fields into the target. It
 * attaches listeners that forward to the target's onClick or onVoiceCheckedChanged. Every view
 * that gets a listener is also kept in a private field here, so unbind can later detach those
 * listeners, even from views the fragment itself never holds. The constructor must run before
 * unbind, and unbind may run only once, because it clears the target reference and throws on a
 * second call.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * T lets the same binding accept any PersonFragment subtype as its target, and the constructor
 * types the bound fields through it.
 */
public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  protected T target;

  /**
   * These sixteen private fields (fifteen click views plus the voice switch) are written only in
   * the constructor and read only in unbind, where they are the only way to reach the views again
   * to remove their listeners.
   */
  private View nicknameView;

  private View gradeView;

  private View avatarView;

  private View takePhotosView;

  private View voiceView;

  private View youbiContainerView;

  private View orderView;

  private View waitUseView;

  private View messageView;

  private View travelCircleView;

  private View strategyView;

  private View favoriteView;

  private View footMarkView;

  private View feedbackView;

  private View settingView;

  private View travelLiveView;

  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.ll_person_container, "field 'container'", LinearLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.rl_person_top_container, "field 'topContainer'", RelativeLayout.class);
    View view;
    // A view bound to both a field and a handler is looked up once and then cast, so the same
    // instance serves the fragment field, the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.ftv_person_main_nike_name, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.ftv_person_main_nike_name, "field 'tvNickname'", TextView.class);
    nicknameView = view;
    // The listener is a debouncing one, so a burst of taps yields at most one onClick until the
    // main thread re-enables it. All fifteen click views share target.onClick, which has to tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = Utils.castView(view, R.id.ftv_person_main_grade, "field 'tvGrade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_person_main_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.civ_person_main_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this one get a fragment field but no listener, so unbind only
    // nulls them.
    target.tvYoubi = Utils.findRequiredViewAsType(source, R.id.ftv_person_main_currency, "field 'tvYoubi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ftv_person_main_take_photos, "field 'tvTakePhotos' and method 'onClick'");
    target.tvTakePhotos = Utils.castView(view, R.id.ftv_person_main_take_photos, "field 'tvTakePhotos'", TextView.class);
    takePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTakePhotosDivider = Utils.findRequiredView(source, R.id.ftv_person_main_take_photos_divider, "field 'vTakePhotosDivider'");
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.ftv_person_main_like, "field 'tvLike'", TextView.class);
    // The voice switch reports checked-state changes instead of clicks. The cast to CompoundButton
    // below relies on the SwitchButton in the layout being one and fails otherwise.
    view = Utils.findRequiredView(source, R.id.sbtn_person_main_voice, "field 'btnVoice' and method 'onVoiceCheckedChanged'");
    target.btnVoice = Utils.castView(view, R.id.sbtn_person_main_voice, "field 'btnVoice'", SwitchButton.class);
    voiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onVoiceCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_main_youbi_container, "field 'containerYoubi' and method 'onClick'");
    // The currency container is stored as a plain View, so unlike the text views it needs no cast.
    target.containerYoubi = view;
    youbiContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveLayout = Utils.findRequiredView(source, R.id.liveLayout, "field 'liveLayout'");
    // From here on, the views have a handler but no fragment field, so the private field is the
    // only reference this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.btn_person_main_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person_main_wait_use, "method 'onClick'");
    waitUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person_main_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_travel_circle, "method 'onClick'");
    travelCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_strategy, "method 'onClick'");
    strategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_favorite, "method 'onClick'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_foot_mark, "method 'onClick'");
    footMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ftv_person_main_travel_live, "method 'onClick'");
    travelLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any override of unbind to call this one, so the listener removal and the
   * spent-state check still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails fast. Otherwise it would hit the private
    // view fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references into the view hierarchy, so the
    // fragment reads null from them after unbinding.
    target.container = null;
    target.topContainer = null;
    target.tvNickname = null;
    target.tvGrade = null;
    target.ivAvatar = null;
    target.tvYoubi = null;
    target.tvTakePhotos = null;
    target.vTakePhotosDivider = null;
    target.tvLike = null;
    target.btnVoice = null;
    target.containerYoubi = null;
    target.liveLayout = null;

    // Each listener is detached before its reference is dropped, since the view cannot be reached
    // from here afterwards. The voice switch gets its checked-change listener cleared through the
    // same CompoundButton cast used when binding.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    takePhotosView.setOnClickListener(null);
    takePhotosView = null;
    ((CompoundButton) voiceView).setOnCheckedChangeListener(null);
    voiceView = null;
    youbiContainerView.setOnClickListener(null);
    youbiContainerView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    waitUseView.setOnClickListener(null);
    waitUseView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    travelCircleView.setOnClickListener(null);
    travelCircleView = null;
    strategyView.setOnClickListener(null);
    strategyView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    footMarkView.setOnClickListener(null);
    footMarkView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    travelLiveView.setOnClickListener(null);
    travelLiveView = null;

    // Cleared last, so the null check at the top marks this binding as spent only once everything
    // else is released.
    this.target = null;
  }
}
