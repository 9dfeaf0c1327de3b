/*
 * Binds a HorizontalInfoView's title, more button and list fields from its layout, and routes
 * clicks on the more button to the view's onClick method. unbind reverses both steps. It may run
 * only once, because a second call finds target null and throws.
 */
package cn.rennetia.youxiang.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class HorizontalInfoView_ViewBinding<T extends HorizontalInfoView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnMore so that unbind can still remove the click listener after it has
   * cleared that field.
   */
  private View btnMoreView;

  @UiThread
  public HorizontalInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'groupTitle'", FontTextView.class);

    // Looked up once as a plain View because it serves both the field and the click listener. If
    // the id is missing, the error message names both uses.
    View view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", FontTextView.class);
    btnMoreView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ListRecyclerView .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupTitle = null;
    target.btnMore = null;
    target.recyclerView = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;

    this.target = null;
  }
}
