/*
 * Binds the views of CommentWarningActivity with Butter Knife. The warning-type radio group, the
 * comment box, the total label and the title go into the activity's fields, and the back and
 * commit buttons forward clicks to its onClick(View). unbind() nulls the four fields, detaches
 * both listeners and throws if it runs again.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CommentWarningActivity_ViewBinding<T extends CommentWarningActivity> implements Unbinder {
  protected T target;

  private View viewBackBut;

  private View viewCommit;

  @UiThread
  public CommentWarningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.warnType = Utils.findRequiredViewAsType(source, R.id.warnType, "field 'warnType'", RadioGroup.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A button with no field is kept only in a private field such as viewBackBut, so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_but, "method 'onClick'");
    viewBackBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    viewCommit = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's reset is
    // still queued on the main thread, so a fast double tap reaches onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.warnType = null;
    target.comment = null;
    target.total = null;
    target.title = null;

    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
