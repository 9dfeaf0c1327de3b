/*
 * Connects BindPhoneActivity to its inflated layout. The constructor finds the four views by id,
 * stores them in the activity's fields, and routes clicks on both buttons to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package cn.rennetia.youxiang.ui.bindPhone.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rennetia.youxiang.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept apart from the target's button fields so that unbind can still detach the listeners
	 * after those fields are nulled.
	 */
	private View viewBtnGetSmsCode;
	private View viewBtnNext;

	@UiThread
	public BindPhoneActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Fails with an exception naming the field if the id is missing or the view has another
		// type, so layout and fields must stay in step.
		target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
		target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
		target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
		viewBtnGetSmsCode = view;
		// DebouncingOnClickListener drops a click that follows the previous one too closely, so a
		// double tap on either button calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
		target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
		viewBtnNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.edtPhoneNo = null;
		target.edtSmsCode = null;
		target.btnGetSmsCode = null;
		target.btnNext = null;

		viewBtnGetSmsCode.setOnClickListener(null);
		viewBtnGetSmsCode = null;
		viewBtnNext.setOnClickListener(null);
		viewBtnNext = null;

		this.target = null;
	}
}
