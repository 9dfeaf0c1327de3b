/*
 * Binds the views of LiveCommentActivity with Butter Knife. The title, the add-comment image, the
 * RecyclerView and the RefreshSlideLayout are stored in the activity. Clicks on the add-comment
 * image and on the back button go to the activity's onClick(View). unbind() reverses both steps,
 * once.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class LiveCommentActivity_ViewBinding<T extends LiveCommentActivity> implements Unbinder {
  protected T target;

  private View viewBackBut;

  private View viewRightMenu;

  @UiThread
  public LiveCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The add-comment image is the shared right_menu view, so the activity's onClick sees
    // R.id.right_menu when it is tapped.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'addComment' and method 'onClick'");
    target.addComment = Utils.castView(view, R.id.right_menu, "field 'addComment'", ImageView.class);
    viewRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveList = Utils.findRequiredViewAsType(source, R.id.liveList, "field 'liveList'", RecyclerView.class);
    // The field refreshSlideLayout is filled from R.id.liveRefresh, and the quoted name in any
    // error message is the field's name, not the id's.
    target.refreshSlideLayout = Utils.findRequiredViewAsType(source, R.id.liveRefresh, "field 'refreshSlideLayout'", RefreshSlideLayout.class);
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
    // This throws on a second call, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.addComment = null;
    target.liveList = null;
    target.refreshSlideLayout = null;

    viewBackBut.setOnClickListener(null);
    viewBackBut = null;
    viewRightMenu.setOnClickListener(null);
    viewRightMenu = null;

    this.target = null;
  }
}
