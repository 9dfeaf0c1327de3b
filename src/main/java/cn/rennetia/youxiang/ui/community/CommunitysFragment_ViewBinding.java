/*
 * Looks up the community fragment's views by id, assigns them to its fields, and wires two
 * debounced click handlers: the write image calls writeData and the sign-in button calls signIn.
 * The clicked views are kept so unbind can remove their listeners. unbind then nulls every bound
 * field and the target, and a second call throws.
 */
package cn.rennetia.youxiang.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class CommunitysFragment_ViewBinding<T extends CommunitysFragment> implements Unbinder {
  protected T target;

  /**
   * These are held only so unbind can detach the click listeners; the sign-in button is not
   * assigned to any fragment field.
   */
  private View imgWriteView;
  private View signInView;

  /**
   * target is final so the click listeners below can capture it.
   */
  @UiThread
  public CommunitysFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootLy = Utils.findRequiredViewAsType(source, R.id.f_communtity_root_ly, "field 'rootLy'", LinearLayout.class);
    target.refreshSlideLayout = Utils.findRequiredViewAsType(source, R.id.fragment_commnity_refreshly, "field 'refreshSlideLayout'", RefreshSlideLayout.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.community_navigation_bottom_fragmelayout, "field 'listRecyclerView'", ListRecyclerView.class);
    
    // The view is found once and then both cast into imgWrite and given a click handler; the
    // description string names both uses for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.fragment_communtity_write_imgview, "field 'imgWrite' and method 'writeData'");
    target.imgWrite = Utils.castView(view, R.id.fragment_communtity_write_imgview, "field 'imgWrite'", ImageView.class);
    imgWriteView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not fire
    // writeData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.writeData();
      }
    });

    target.rgGone = Utils.findRequiredViewAsType(source, R.id.community_navigation_radiogroup_gone, "field 'rgGone'", RadioGroup.class);
    target.tvTitlePeopleNum = Utils.findRequiredViewAsType(source, R.id.fragment_title_people_num_tv, "field 'tvTitlePeopleNum'", FontTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.fragment_community_title_signin_btn, "method 'signIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLy = null;
    target.refreshSlideLayout = null;
    target.listRecyclerView = null;
    target.imgWrite = null;
    target.rgGone = null;
    target.tvTitlePeopleNum = null;
    target.topLayout=null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    imgWriteView.setOnClickListener(null);
    imgWriteView = null;
    signInView.setOnClickListener(null);
    signInView = null;

    this.target = null;
  }
}
