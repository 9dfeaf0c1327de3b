/*
 * Looks up nine views by id in the source view and assigns each to the matching field of
 * CommentWebViewActivity. unbind sets those fields back to null. Because the fields are assigned
 * from here, they cannot be private.
 */
package cn.rennetia.youxiang.ui.commentwebview.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class CommentWebViewActivity_ViewBinding<T extends CommentWebViewActivity> implements Unbinder {
  /**
   * Holds the activity while bindings are active. Setting it to null in unbind is what makes a
   * second unbind fail.
   */
  protected T target;

  @UiThread
  public CommentWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw. The quoted field name
    // appears in that error message.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.won_review_recl, "field 'recycleview'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.all_comment_tv = Utils.findRequiredViewAsType(source, R.id.all_comment_tv, "field 'all_comment_tv'", TextView.class);
    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.zan_layout = Utils.findRequiredViewAsType(source, R.id.zan_layout, "field 'zan_layout'", LinearLayout.class);
    target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
    target.zan_tv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zan_tv'", TextView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.webview = null;
    target.all_comment_tv = null;
    target.share_layout = null;
    target.comment_layout = null;
    target.zan_layout = null;
    target.zan_img = null;
    target.zan_tv = null;
    target.no_data_layout = null;

    // Drops the reference to the activity once its fields are cleared.
    this.target = null;
  }
}
