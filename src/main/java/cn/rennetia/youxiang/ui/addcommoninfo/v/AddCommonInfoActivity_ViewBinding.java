/*
 * Wires AddCommonInfoActivity to its layout. It assigns the eight view fields by resource id and
 * attaches click listeners to the gender row, the birthday row and the save button, each of which
 * calls onViewClicked. The three clickable views are kept so that unbind can detach their
 * listeners. unbind then nulls every field and can succeed only once.
 */
package cn.rennetia.youxiang.ui.addcommoninfo.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class AddCommonInfoActivity_ViewBinding<T extends AddCommonInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views so unbind can clear their listeners.
   */
  private View view2131624119;

  private View view2131624121;

  private View view2131624123;

  @UiThread
  public AddCommonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from source or the view has the wrong type. The
    // description string names the field in that error.
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtIdNo = Utils.findRequiredViewAsType(source, R.id.edt_id_no, "field 'edtIdNo'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_gender, "field 'llayoutGender' and method 'onViewClicked'");
    target.llayoutGender = Utils.castView(view, R.id.llayout_gender, "field 'llayoutGender'", LinearLayout.class);
    view2131624119 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before passing
    // one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_birthday, "field 'llayoutBirthday' and method 'onViewClicked'");
    target.llayoutBirthday = Utils.castView(view, R.id.llayout_birthday, "field 'llayoutBirthday'", LinearLayout.class);
    view2131624121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtUserMobile = Utils.findRequiredViewAsType(source, R.id.edt_user_mobile, "field 'edtUserMobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtRealName = null;
    target.edtIdNo = null;
    target.tvGender = null;
    target.llayoutGender = null;
    target.tvBirthday = null;
    target.llayoutBirthday = null;
    target.btnSave = null;
    target.edtUserMobile = null;

    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624123.setOnClickListener(null);
    view2131624123 = null;

    this.target = null;
  }
}
