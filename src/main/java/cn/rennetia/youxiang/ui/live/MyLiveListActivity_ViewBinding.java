/*
 * Binds the title label of MyLiveListActivity with Butter Knife and sends back-button clicks to
 * the activity's onClick(View). unbind() nulls the title, detaches that listener and throws if it
 * is called twice.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class MyLiveListActivity_ViewBinding<T extends MyLiveListActivity> implements Unbinder {
  protected T target;

  private View viewBackBut;

  @UiThread
  public MyLiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button has no field, and viewBackBut keeps it only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_but, "method 'onClick'");
    viewBackBut = view;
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
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    viewBackBut.setOnClickListener(null);
    viewBackBut = null;

    this.target = null;
  }
}
