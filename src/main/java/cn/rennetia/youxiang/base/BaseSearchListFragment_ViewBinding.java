/*
 * Binds a fragment's search screen: the root layout, plus four search-bar controls whose clicks
 * all go, debounced, to the target's onClick. There is no one-argument constructor, so the caller
 * must pass the fragment's inflated view as source. unbind nulls the fields and detaches the
 * listeners so that the views no longer point to the fragment.
 */
package cn.rennetia.youxiang.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class BaseSearchListFragment_ViewBinding<T extends BaseSearchListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View btnFloatingSearchView;

  private View btnBackView;

  private View topSearchBarInputView;

  private View btnCancelSearchView;

  @UiThread
  public BaseSearchListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if rootLayout is missing from source or is not a LinearLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_floating_search, "field 'btnFloatingSearch' and method 'onClick'");
    target.btnFloatingSearch = Utils.castView(view, R.id.btn_floating_search, "field 'btnFloatingSearch'", FontTextView.class);
    btnFloatingSearchView = view;
    // The anonymous listener holds target, which is why unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_search_bar_input, "field 'searchBarInput' and method 'onClick'");
    target.searchBarInput = Utils.castView(view, R.id.top_search_bar_input, "field 'searchBarInput'", FontTextView.class);
    topSearchBarInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_search, "field 'btnCancelSearch' and method 'onClick'");
    target.btnCancelSearch = Utils.castView(view, R.id.btn_cancel_search, "field 'btnCancelSearch'", FontTextView.class);
    btnCancelSearchView = view;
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
    // A second unbind throws instead of clearing twice, since this.target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.btnBack = null;
    target.searchBarInput = null;
    target.btnCancelSearch = null;
    target.btnFloatingSearch = null;

    // The four view fields are non-null here because the constructor set all of them, so no null
    // checks are needed.
    btnFloatingSearchView.setOnClickListener(null);
    btnFloatingSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    topSearchBarInputView.setOnClickListener(null);
    topSearchBarInputView = null;
    btnCancelSearchView.setOnClickListener(null);
    btnCancelSearchView = null;
  }
}
