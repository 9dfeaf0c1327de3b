/*
 * Generated ButterKnife binding: it assigns the required ListRecyclerView to
 * target.listRecyclerView and wires the write button to showPhotoDia through a debouncing
 * listener. unbind nulls that field, removes the listener and clears the target, and throws if it
 * is called again.
 */
package cn.rennetia.youxiang.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class CommunityStrategyFragment_ViewBinding<T extends CommunityStrategyFragment> implements Unbinder {
  protected T target;

  private View view2131821427;

  @UiThread
  public CommunityStrategyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Besides finding the view, this checks that it is a ListRecyclerView, so a different widget
    // under that id fails here.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_community_startegy_recycler, "field 'listRecyclerView'", ListRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_write_strategy_tv, "method 'showPhotoDia'");
    view2131821427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhotoDia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clear use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.listRecyclerView = null;

    view2131821427.setOnClickListener(null);
    view2131821427 = null;

    this.target = null;
  }
}
