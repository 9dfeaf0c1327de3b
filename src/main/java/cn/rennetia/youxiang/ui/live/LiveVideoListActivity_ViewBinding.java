/*
 * Binds the views of LiveVideoListActivity with Butter Knife. The right_menu image and the back
 * image are stored in the activity and also forward clicks, and the query view only forwards
 * clicks, all to the activity's onClick(View). unbind() nulls the two fields, detaches all three
 * listeners and throws if it is repeated.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class LiveVideoListActivity_ViewBinding<T extends LiveVideoListActivity> implements Unbinder {
  protected T target;

  private View viewBackBut;

  private View viewRightMenu;

  private View viewQuery;

  @UiThread
  public LiveVideoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once, cast for the field and kept
    // untyped for unbind, and a wrong type in the layout throws at castView.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'joinLivingBut' and method 'onClick'");
    target.joinLivingBut = Utils.castView(view, R.id.right_menu, "field 'joinLivingBut'", ImageView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'onClick'");
    target.backBut = Utils.castView(view, R.id.back_but, "field 'backBut'", ImageView.class);
    viewBackBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "method 'onClick'");
    viewQuery = view;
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
    // target doubles as the bound flag, so null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.joinLivingBut = null;
    target.backBut = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;

    this.target = null;
  }
}
