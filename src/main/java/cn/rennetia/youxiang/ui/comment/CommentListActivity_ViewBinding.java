/*
 * Connects CommentListActivity to its layout through ButterKnife: three fields are looked up by id
 * and the comment button is wired to clickSendContent, and unbind reverses both.
 */
package cn.rennetia.youxiang.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.ListRecyclerView;
import cn.rennetia.youxiang.widget.RefreshSlideLayout;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the comment button so that unbind can remove its click listener.
   */
  private View view2131820722;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshSlideLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh_layout, "field 'refreshSlideLayout'", RefreshSlideLayout.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list_recycler_view, "field 'listRecyclerView'", ListRecyclerView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", FontTextView.class);
    view2131820722 = Utils.findRequiredView(source, R.id.btn_comment, "method 'clickSendContent'");
    // The debouncing listener ignores taps that come in quick succession, so a double tap does not
    // start CommentWriteActivity twice.
    view2131820722.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshSlideLayout = null;
    target.listRecyclerView = null;
    target.commentCount = null;

    view2131820722.setOnClickListener(null);
    view2131820722 = null;

    this.target = null;
  }
}
