/*
 * Adds a search bar to the list-screen binding. The parent binds the list and refresh views, then
 * this class binds four search-bar controls and sends each of their clicks to the target's
 * onClick. Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks.
 * unbind clears both levels and detaches every listener.
 */
package cn.rennetia.youxiang.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;

public class BaseSearchListActivity_ViewBinding<T extends BaseSearchListActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Each click view is kept so that unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View btnFloatingSearchView;

  private View topSearchBarInputView;

  private View btnBackView;

  private View btnCancelSearchView;

  @UiThread
  public BaseSearchListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchListActivity_ViewBinding(final T target, View source) {
    // The parent runs first and fills listRecyclerView and refreshLayout from the same source
    // view.
    super(target, source);

    View view;
    // The description text appears only in the exception thrown when the id is missing; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_floating_search, "field 'btnFloatingSearch' and method 'onClick'");
    target.btnFloatingSearch = Utils.castView(view, R.id.btn_floating_search, "field 'btnFloatingSearch'", FontTextView.class);
    btnFloatingSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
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
  public void unbind() {
    // The target is read before super.unbind, which nulls this.target and throws if the binding
    // was already cleared; this local copy then clears this class's fields.
    T target = this.target;
    super.unbind();

    target.btnBack = null;
    target.btnFloatingSearch = null;
    target.searchBarInput = null;
    target.btnCancelSearch = null;

    // Detaching the listeners stops them from keeping a reference to the target after unbind.
    btnFloatingSearchView.setOnClickListener(null);
    btnFloatingSearchView = null;
    topSearchBarInputView.setOnClickListener(null);
    topSearchBarInputView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCancelSearchView.setOnClickListener(null);
    btnCancelSearchView = null;
  }
}
