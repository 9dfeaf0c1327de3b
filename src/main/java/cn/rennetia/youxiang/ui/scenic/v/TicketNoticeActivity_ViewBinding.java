/*
 * Fills TicketNoticeActivity's webView field from the source view by id, and throws if the view is
 * missing or is not a WebView. unbind nulls the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.rennetia.youxiang.ui.scenic.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class TicketNoticeActivity_ViewBinding<T extends TicketNoticeActivity> implements Unbinder {
	protected T target;

	@UiThread
	public TicketNoticeActivity_ViewBinding(T target, View source) {
		this.target = target;
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.webView = null;
		this.target = null;
	}
}
