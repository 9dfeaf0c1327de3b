/*
 * Binds the profile screen. Seven display views are looked up and stored on the activity:
 * nickname, gender, area, real name, ID number, birthday and avatar. Seven title views get click
 * listeners that all call the activity's single onClick. The title views are not stored on the
 * activity; this class keeps them so that unbind can detach their listeners. unbind clears the
 * display fields, detaches the seven listeners and throws if the binding was already cleared.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;
import cn.rennetia.youxiang.widget.FontTextView;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a clickable title view only so that its listener can be removed in unbind;
   * none is handed to the activity.
   */
  private View tvPersonInfoAvatarTitleView;

  private View tvPersonInfoNicknameTitleView;

  private View tvPersonInfoBirthdayTitleView;

  private View tvPersonInfoGenderTitleView;

  private View tvPersonInfoAreaTitleView;

  private View tvPersonInfoRealNameTitleView;

  private View tvPersonInfoIdNumberTitleView;

  @UiThread
  public PersonInfoActivity_ViewBinding(T target) {
    // Searches the activity's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The display views are typed as FontTextView; a view of another type under the id makes the
    // lookup throw.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_person_info_nickname, "field 'tvNickname'", FontTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_person_info_gender, "field 'tvGender'", FontTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_person_info_area, "field 'tvArea'", FontTextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_person_info_real_name, "field 'tvRealName'", FontTextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_info_id_number, "field 'tvIdNumber'", FontTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_person_info_birthday, "field 'tvBirthday'", FontTextView.class);
    // The avatar id begins with tv_, but the view must be a CircleImageView here or the cast
    // fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.tv_person_info_avatar, "field 'ivAvatar'", CircleImageView.class);
    View view;
    // Title views are looked up only for their clicks. All seven share onClick, so the handler
    // tells them apart by the view it gets. Clicks that come close together are dropped by the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_person_info_avatar_title, "method 'onClick'");
    tvPersonInfoAvatarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info_nickname_title, "method 'onClick'");
    tvPersonInfoNicknameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info_birthday_title, "method 'onClick'");
    tvPersonInfoBirthdayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info_gender_title, "method 'onClick'");
    tvPersonInfoGenderTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info_area_title, "method 'onClick'");
    tvPersonInfoAreaTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info_real_name_title, "method 'onClick'");
    tvPersonInfoRealNameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info_id_number_title, "method 'onClick'");
    tvPersonInfoIdNumberTitleView = view;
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvGender = null;
    target.tvArea = null;
    target.tvRealName = null;
    target.tvIdNumber = null;
    target.tvBirthday = null;
    target.ivAvatar = null;

    // Detaching the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    tvPersonInfoAvatarTitleView.setOnClickListener(null);
    tvPersonInfoAvatarTitleView = null;
    tvPersonInfoNicknameTitleView.setOnClickListener(null);
    tvPersonInfoNicknameTitleView = null;
    tvPersonInfoBirthdayTitleView.setOnClickListener(null);
    tvPersonInfoBirthdayTitleView = null;
    tvPersonInfoGenderTitleView.setOnClickListener(null);
    tvPersonInfoGenderTitleView = null;
    tvPersonInfoAreaTitleView.setOnClickListener(null);
    tvPersonInfoAreaTitleView = null;
    tvPersonInfoRealNameTitleView.setOnClickListener(null);
    tvPersonInfoRealNameTitleView = null;
    tvPersonInfoIdNumberTitleView.setOnClickListener(null);
    tvPersonInfoIdNumberTitleView = null;
  }
}
