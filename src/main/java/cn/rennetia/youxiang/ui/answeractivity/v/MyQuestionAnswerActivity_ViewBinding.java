/*
 * Connects the question-and-answer screen's three page buttons, its view pager and its
 * ask-question image to the matching fields of the target activity. The constructor finds each
 * required view by id in the source view and casts it to the field's type. unbind() nulls those
 * fields and then the stored target. Both methods are meant to run on the UI thread.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;

public class MyQuestionAnswerActivity_ViewBinding<T extends MyQuestionAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.button_one = Utils.findRequiredViewAsType(source, R.id.button_one, "field 'button_one'", Button.class);
    target.button_two = Utils.findRequiredViewAsType(source, R.id.button_two, "field 'button_two'", Button.class);
    target.button_three = Utils.findRequiredViewAsType(source, R.id.button_three, "field 'button_three'", Button.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.answer_img = Utils.findRequiredViewAsType(source, R.id.answer_img, "field 'answer_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The stored target is cleared as the last step of unbind(), so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button_one = null;
    target.button_two = null;
    target.button_three = null;
    target.view_pager = null;
    target.answer_img = null;

    this.target = null;
  }
}
