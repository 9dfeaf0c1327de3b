/*
 * Binds the progress bar and WebView container of PushMsgWebViewActivity from a root view. unbind
 * nulls both fields and the target, so only one unbind per binding is allowed.
 */
package cn.rennetia.youxiang.push.activity.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.push.R;

public class PushMsgWebViewActivity_ViewBinding<T extends PushMsgWebViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PushMsgWebViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to match the given type. The quoted
        // field name identifies the field when a lookup fails.
        target.progressBarCommonWeb = Utils.findRequiredViewAsType(source, R.id.progressBar_common_web, "field 'progressBarCommonWeb'", ProgressBar.class);
        target.rlayoutWebviewContainer = Utils.findRequiredViewAsType(source, R.id.rlayout_webview_container, "field 'rlayoutWebviewContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target shows that unbind already ran, and a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBarCommonWeb = null;
        target.rlayoutWebviewContainer = null;

        this.target = null;
    }
}
