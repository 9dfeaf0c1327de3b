/*
 * Connects StrategyDetailActivity's view fields to the views in its layout and clears them again
 * later. The constructor looks up each field's view by id inside the given source view, checks it
 * against the expected type and assigns it to the target. unbind sets the same twelve fields, and
 * then the stored target, back to null.
 */
package cn.rennetia.youxiang.ui.strategy.v;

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

public class StrategyDetailActivity_ViewBinding<T extends StrategyDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StrategyDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type, so layout ids and field types must stay in step.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.all_comment_tv = Utils.findRequiredViewAsType(source, R.id.all_comment_tv, "field 'all_comment_tv'", TextView.class);
        target.won_review_recl = Utils.findRequiredViewAsType(source, R.id.won_review_recl, "field 'won_review_recl'", RecyclerView.class);
        target.zan_layout = Utils.findRequiredViewAsType(source, R.id.zan_layout, "field 'zan_layout'", LinearLayout.class);
        target.collect_layout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collect_layout'", LinearLayout.class);
        target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
        target.zan_tv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zan_tv'", TextView.class);
        target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
        target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
        target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
        target.directory_tv = Utils.findRequiredViewAsType(source, R.id.directory_tv, "field 'directory_tv'", TextView.class);
        target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.webview = null;
        target.all_comment_tv = null;
        target.won_review_recl = null;
        target.zan_layout = null;
        target.collect_layout = null;
        target.zan_img = null;
        target.zan_tv = null;
        target.collect_img = null;
        target.collect_tv = null;
        target.comment_layout = null;
        target.directory_tv = null;
        target.no_data_layout = null;

        this.target = null;
    }
}
