/*
 * Binds the gender picker. Three text views, for male, female and secret, are stored on the
 * activity. The three rows around them send their clicks to the activity's onClick. unbind clears
 * the texts, detaches the three row listeners and refuses to run twice.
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

public class PersonInfoSexActivity_ViewBinding<T extends PersonInfoSexActivity> implements Unbinder {
  protected T target;

  /**
   * Row views are kept only so that unbind can clear their listeners.
   */
  private View rlPersonSexMaleView;

  private View rlPersonSexFemaleView;

  private View rlPersonSexSecretView;

  @UiThread
  public PersonInfoSexActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The ids begin with rb_, but the views are read as TextView, so any TextView subclass passes.
    // A view of another type makes the lookup throw.
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.rb_person_sex_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.rb_person_sex_female, "field 'tvFemale'", TextView.class);
    target.tvSecret = Utils.findRequiredViewAsType(source, R.id.rb_person_sex_secret, "field 'tvSecret'", TextView.class);
    View view;
    // The rows, not the texts, receive the clicks. onClick learns which choice was made from the
    // row view passed in.
    view = Utils.findRequiredView(source, R.id.rl_person_sex_male, "method 'onClick'");
    rlPersonSexMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_sex_female, "method 'onClick'");
    rlPersonSexFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_sex_secret, "method 'onClick'");
    rlPersonSexSecretView = view;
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
    // Throws when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMale = null;
    target.tvFemale = null;
    target.tvSecret = null;

    rlPersonSexMaleView.setOnClickListener(null);
    rlPersonSexMaleView = null;
    rlPersonSexFemaleView.setOnClickListener(null);
    rlPersonSexFemaleView = null;
    rlPersonSexSecretView.setOnClickListener(null);
    rlPersonSexSecretView = null;
  }
}
