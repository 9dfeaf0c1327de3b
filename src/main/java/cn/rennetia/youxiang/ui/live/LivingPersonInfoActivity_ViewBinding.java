/*
 * Binds the views of LivingPersonInfoActivity with Butter Knife. The constructor stores eleven
 * views in the activity's fields: the title, the right_menu button, the avatar, the text inputs
 * and three TextView labels. Taps on right_menu, the avatar, sex, birthday, origin and back go to
 * the activity's one onClick(View). unbind() clears the eleven fields and the six listeners in a
 * single pass and may run only once.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;

public class LivingPersonInfoActivity_ViewBinding<T extends LivingPersonInfoActivity> implements Unbinder {
  protected T target;

  private View viewBackBut;

  private View viewRightMenu;

  private View viewHead;

  private View viewSex;

  private View viewBirthday;

  private View viewOrigin;

  @UiThread
  public LivingPersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // The right_menu view is cast to TextView as saveBut, and another type in the layout makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'saveBut' and method 'onClick'");
    target.saveBut = Utils.castView(view, R.id.right_menu, "field 'saveBut'", TextView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liverName = Utils.findRequiredViewAsType(source, R.id.liverName, "field 'liverName'", EditText.class);
    // sex, birthday and origin are TextViews that also forward taps, so each one is found once,
    // kept untyped in a private field for unbind, and cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.origin, "field 'origin' and method 'onClick'");
    target.origin = Utils.castView(view, R.id.origin, "field 'origin'", TextView.class);
    viewOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs are fields only and get no listener, so unbind just nulls them.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", EditText.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", EditText.class);
    // The back button is bound last, after every field, so a missing id earlier aborts the
    // constructor before back gets a listener.
    view = Utils.findRequiredView(source, R.id.back_but, "method 'onClick'");
    viewBackBut = view;
    // The listener captures the constructor's final target, not this.target. Nulling the field
    // therefore does not stop clicks, and only detaching the listener does.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.saveBut = null;
    target.head = null;
    target.liverName = null;
    target.sex = null;
    target.birthday = null;
    target.origin = null;
    target.phone = null;
    target.email = null;
    target.job = null;
    target.profile = null;

    // Each view's listener is removed before its reference is dropped.
    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewOrigin.setOnClickListener(null);
    viewOrigin = null;

    this.target = null;
  }
}
