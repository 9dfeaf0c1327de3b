/*
 * Binds the views of RegisterActivity with Butter Knife. The constructor stores sixteen views in
 * the activity's fields and attaches click forwarding to eight of them. Every click goes to the
 * activity's one onClick(View), which must branch on view id. unbind() nulls every field, detaches
 * all eight listeners and throws if it runs twice.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each view-prefixed field holds an untyped reference to a clickable view, so that unbind can
   * remove its listener without going through the activity.
   */
  private View viewBackBut;

  private View viewRightMenu;

  private View viewSexLayout;

  private View viewCityLayout;

  private View viewHeadImg;

  private View viewCoderImg1;

  private View viewCoderImg2;

  private View viewExtra;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is also a field here, so it is cast to ImageView as backBut and also kept in
    // viewBackBut.
    view = Utils.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'onClick'");
    target.backBut = Utils.castView(view, R.id.back_but, "field 'backBut'", ImageView.class);
    viewBackBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is the shared right_menu view, cast to TextView as subMitBut, so the
    // activity's onClick sees R.id.right_menu for it.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'subMitBut' and method 'onClick'");
    target.subMitBut = Utils.castView(view, R.id.right_menu, "field 'subMitBut'", TextView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", ImageView.class);
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain input fields. A missing id or a non-EditText here throws and stops binding,
    // which leaves the later views unbound and without listeners.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.liverName = Utils.findRequiredViewAsType(source, R.id.liverName, "field 'liverName'", EditText.class);
    // sex is only the label, and taps are taken by sexLayout, which is bound next.
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", LinearLayout.class);
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // city follows the same split as sex: city shows the value and cityLayout receives the click.
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = Utils.castView(view, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
    viewCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", EditText.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", EditText.class);
    // The two code images and the extra label all forward to the same onClick, so the handler must
    // branch on R.id.coderImg1, R.id.coderImg2 and R.id.extra.
    view = Utils.findRequiredView(source, R.id.coderImg1, "field 'coderImg1' and method 'onClick'");
    target.coderImg1 = Utils.castView(view, R.id.coderImg1, "field 'coderImg1'", ImageView.class);
    viewCoderImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coderImg2, "field 'coderImg2' and method 'onClick'");
    target.coderImg2 = Utils.castView(view, R.id.coderImg2, "field 'coderImg2'", ImageView.class);
    viewCoderImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra, "field 'extra' and method 'onClick'");
    target.extra = Utils.castView(view, R.id.extra, "field 'extra'", TextView.class);
    viewExtra = view;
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
    // target doubles as the bound flag and is nulled last, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All sixteen fields are cleared first, so the activity holds no views after unbinding.
    target.backBut = null;
    target.subMitBut = null;
    target.headImg = null;
    target.name = null;
    target.code = null;
    target.email = null;
    target.liverName = null;
    target.sex = null;
    target.sexLayout = null;
    target.city = null;
    target.cityLayout = null;
    target.job = null;
    target.profile = null;
    target.coderImg1 = null;
    target.coderImg2 = null;
    target.extra = null;

    // Next, each of the eight listeners is removed before its reference is dropped, because the
    // listeners capture the activity.
    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewCoderImg1.setOnClickListener(null);
    viewCoderImg1 = null;
    viewCoderImg2.setOnClickListener(null);
    viewCoderImg2 = null;
    viewExtra.setOnClickListener(null);
    viewExtra = null;

    this.target = null;
  }
}
