/*
 * Butter Knife binder for WriteScenicTrafficActivity. It binds the text field, the image list and
 * the next-step button, and routes debounced button clicks to clickNextWrite. unbind clears them
 * and throws if called twice.
 */
package cn.rennetia.youxiang.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.widget.ListRecyclerView;

public class WriteScenicTrafficActivity_ViewBinding<T extends WriteScenicTrafficActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can detach the click listener.
	 */
	private View nextStepView;

	@UiThread
	public WriteScenicTrafficActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.evTontent = Utils.findRequiredViewAsType(source, R.id.activity_write_strategy_scenictraffic_ev,
				"field 'evTontent'", EditText.class);
		target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_write_strategy_scenictraffic_img_list,
				"field 'listRecyclerView'", ListRecyclerView.class);
		// Looked up as a plain View first because it backs both the tvNext field and the
		// clickNextWrite method. castView then checks that it is a TextView.
		nextStepView = Utils.findRequiredView(source, R.id.activity_write_strategy_scenictraffic_nextstep_tv,
				"field 'tvNext' and method 'clickNextWrite'");
		target.tvNext = Utils.castView(nextStepView, R.id.activity_write_strategy_scenictraffic_nextstep_tv,
				"field 'tvNext'", TextView.class);
		nextStepView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickNextWrite();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a repeat call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.evTontent = null;
		target.listRecyclerView = null;
		target.tvNext = null;

		nextStepView.setOnClickListener(null);
		nextStepView = null;

		this.target = null;
	}
}
