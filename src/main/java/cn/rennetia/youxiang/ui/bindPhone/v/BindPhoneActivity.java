/*
 * Screen where the user enters a phone number and an SMS code to bind a phone, carrying
 * third-party login details from the launching intent. The activity only acts as the view. It
 * builds the presenter in initContext, passes it the login details in initViews, and forwards both
 * button clicks to it. The presenter reads the inputs through getPhone and getSmsCode and reports
 * back through onFailure, shown as a toast, or onLoginSuccess, which closes the page.
 */
package cn.rennetia.youxiang.ui.bindPhone.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.bindPhone.a.BindPhoneContract;
import cn.rennetia.youxiang.ui.bindPhone.b.BindPhonePresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 绑定手机号页面
 */
@Route(path = "/app/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.BindPhoneView {

	/**
	 * Filled by BindPhoneActivity_ViewBinding from the layout and set back to null when that
	 * binding is unbound.
	 */
	@BindView(R.id.edt_phone_no)
	EditText edtPhoneNo;
	@BindView(R.id.edt_sms_code)
	EditText edtSmsCode;
	@BindView(R.id.btn_get_sms_code)
	Button btnGetSmsCode;
	@BindView(R.id.btn_next)
	Button btnNext;

	/**
	 * Created in initContext so it exists before initViews hands it the login details;
	 * setPresenter can replace it afterwards.
	 */
	private BindPhoneContract.BindPhonePresenter presenter;
	private TitleHelper titleBar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_phone;
	}

	@Override
	protected void initContext() {
		super.initContext();
		presenter = new BindPhonePresenterImpl(this);
	}

	@Override
	protected void onBindComplete() {
		super.onBindComplete();
		titleBar = new TitleHelper(this);
		titleBar.getRootLayout().setVisibility(View.VISIBLE);
		((View) edtPhoneNo.getParent()).setVisibility(View.VISIBLE);
		titleBar.setCenterTextResource(R.string.title_bind_phone);
		titleBar.showLine();
		titleBar.setLeftImageResource(R.drawable.nav_icon_back);
		titleBar.setLeftTextResource(R.string.txt_common_back);
		titleBar.setRootBackgroundResource(R.color.colorWhite);

		// Tapping anywhere in the left area of the title bar (back icon and text) closes the page.
		titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initViews() {
		// The login details sit in a bundle stored under the extra key "title". Inside it, the
		// keys title, type, header, name and uid each default to an empty string when absent.
		// Without the bundle nothing reaches the presenter and the resource title stays.
		Bundle data = getIntent().getBundleExtra("title");
		if (data != null) {
			String title = data.getString("title", "");
			String type = data.getString("type", "");
			String iconUrl = data.getString("header", "");
			String userName = data.getString("name", "");
			String openId = data.getString("uid", "");
			presenter.setThirdLoginInfo(type, iconUrl, userName, openId);
			// A blank title keeps the string-resource title set in onBindComplete. titleBar is
			// only created there, so a non-blank title here depends on onBindComplete having
			// already run.
			if (StringUtils.isNotBlank(title)) {
				titleBar.setCenterText(title);
			}
		}
	}

	@Override
	public void setPresenter(BindPhoneContract.BindPhonePresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Returns true if the view is active, or false if it is detached.
	 */
	@Override
	public boolean isActive() {
		return visible;
	}

	/**
	 * Shows a loading dialog
	 */
	@Override
	public void showLoading() {

	}

	/**
	 * Hides a loading dialog
	 */
	@Override
	public void hideLoading() {

	}

	/**
	 * Shows an error message
	 *
	 * @param msg error message to display
	 */
	@Override
	public void onFailure(String msg) {
		ToastUtils.showToast(this, msg);
	}

	/**
	 * Returns a reference to the implementation specific android context
	 */
	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * 获取手机号
	 */
	@Override
	public String getPhone() {
		// Returns the raw text as typed, without trimming.
		return edtPhoneNo.getText().toString();
	}

	/**
	 * 获取验证码
	 */
	@Override
	public String getSmsCode() {
		return edtSmsCode.getText().toString();
	}

	@Override
	public void onLoginSuccess() {
		finish();
	}

	@OnClick({R.id.btn_get_sms_code, R.id.btn_next})
	public void onViewClicked(View view) {
		// Both buttons share this handler. The SMS button view itself is handed to the presenter
		// along with the code request.
		switch (view.getId()) {
			case R.id.btn_get_sms_code:
				//获取短信验证码
				presenter.requestSmsCode(btnGetSmsCode);
				break;
			case R.id.btn_next:
				//绑定手机号
				presenter.submit();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 105 from a launched activity closes this page. The request code is not
		// checked, so any child returning 105 triggers it.
		switch (resultCode) {
			case 105:
				finish();
				break;
			default:
				break;
		}
	}
}
