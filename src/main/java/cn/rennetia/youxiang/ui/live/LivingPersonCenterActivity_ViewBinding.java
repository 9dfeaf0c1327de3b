/*
 * Binds the views of LivingPersonCenterActivity with Butter Knife. The constructor stores the
 * myLive, goLive and sort rows, the title, the avatar and four text labels in the activity. Taps
 * on the three rows, the avatar and the back button go to the activity's one onClick(View), which
 * must tell them apart by view id. unbind() nulls all nine fields, detaches all five listeners and
 * throws if it is called again.
 */
package cn.rennetia.youxiang.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.CircleImageView;

public class LivingPersonCenterActivity_ViewBinding<T extends LivingPersonCenterActivity> implements Unbinder {
  protected T target;

  private View viewHead;

  private View viewMyLive;

  private View viewGoLive;

  private View viewSort;

  private View viewBackBut;

  @UiThread
  public LivingPersonCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once. The untyped View is kept
    // for unbind, and castView produces the RelativeLayout field, throwing if the layout declares
    // another type.
    view = Utils.findRequiredView(source, R.id.myLive, "field 'myLive' and method 'onClick'");
    target.myLive = Utils.castView(view, R.id.myLive, "field 'myLive'", RelativeLayout.class);
    viewMyLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goLive, "field 'goLive' and method 'onClick'");
    target.goLive = Utils.castView(view, R.id.goLive, "field 'goLive'", RelativeLayout.class);
    viewGoLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onClick'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", RelativeLayout.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleText is filled from the shared R.id.title view, so the field name and the id differ.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    // The layout must declare the head view as a CircleImageView, or this cast throws.
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.lives = Utils.findRequiredViewAsType(source, R.id.lives, "field 'lives'", TextView.class);
    // The back button has no field, and only viewBackBut keeps it so that unbind can remove its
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
    // target is nulled at the end of this method, so a null here means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myLive = null;
    target.goLive = null;
    target.sort = null;
    target.titleText = null;
    target.head = null;
    target.nickName = null;
    target.profile = null;
    target.follow = null;
    target.lives = null;

    // The order of listener removal does not matter, because each view is detached and then
    // dropped.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewMyLive.setOnClickListener(null);
    viewMyLive = null;
    viewGoLive.setOnClickListener(null);
    viewGoLive = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewBackBut.setOnClickListener(null);
    viewBackBut = null;

    this.target = null;
  }
}
