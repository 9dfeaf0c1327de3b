/*
 * Screen that links a third-party sign-in to a phone number: the user types a number and an SMS
 * code, asks the presenter for the code, then submits both with the auth data and bind type the
 * screen received. The presenter answers through startCountDown, getVerCodeSuccess,
 * getVerCodeFailed, loginSuccess or needSetPassword. When a password is still required, the
 * number, code, type and auth data travel in a ThirdBindBean to BindPhoneSetPasswordActivity. The
 * Account that screen returns becomes this screen's own result.
 */
package cn.rennetia.youxiang.ui.login.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.ui.login.BindPhoneContract;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.login.bean.ThirdBindBean;
import cn.rennetia.youxiang.ui.login.bean.VerCode;
import cn.rennetia.youxiang.ui.login.p.BindPhonePresenter;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.utils.VerCodeCdUtil;
import cn.rennetia.youxiang.widget.LineEditText;

/**
 * 描述：绑定手机界面
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.V {

    @BindView(R.id.et_bind_phone_number)
    LineEditText etPhoneNumber;
    @BindView(R.id.et_bind_phone_code)
    LineEditText etPhoneCode;
    @BindView(R.id.btn_bind_phone_complete)
    Button btnComplete;
    @BindView(R.id.btn_bind_phone_get_code)
    Button btnGetCode;


    /**
     * Third-party auth data and bind type, passed unchanged both to thirdBind and to the
     * ThirdBindBean built in needSetPassword.
     */
    @BindData("data")
    private AuthBean mAuthBean;
    @BindData("type")
    private int type;

    /**
     * Trimmed copies of the two inputs. They are refreshed on every text change and read by
     * onClick and needSetPassword, and stay null until the first edit.
     */
    private String phoneNumber;
    private String phoneCode;

    private BindPhoneContract.P mPresenter;
    /**
     * Countdown on the get-code button, created only in startCountDown, so it is null until a code
     * has been requested.
     */
    private VerCodeCdUtil cdUtil;

    private VerCode mVerCode;

    @Override
    public int contentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        ((View) toolbar.getParent()).setVisibility(View.VISIBLE);
        ((View) etPhoneNumber.getParent()).setVisibility(View.VISIBLE);
        showBackNavigation();
        toolbar.setCenterTitle(R.string.bind_phone_title);
        mPresenter = new BindPhonePresenter(this);
    }

    @OnTextChanged({R.id.et_bind_phone_number, R.id.et_bind_phone_code})
    void onInputTextChanged(Editable editable) {
        // Both fields are reread on a change to either one, because one handler serves both
        // inputs. The complete button is enabled only for an 11-character number together with a
        // non-empty code, so a 10-digit number keeps it disabled whatever the code holds.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        phoneCode = etPhoneCode.getText().toString().trim();
        boolean isRegisterEnable = phoneNumber.length() == 11 && !TextUtils.isEmpty(phoneCode);
        btnComplete.setEnabled(isRegisterEnable);
    }

    @OnClick({R.id.btn_bind_phone_get_code, R.id.btn_bind_phone_complete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_phone_get_code:
                // Before a code is requested, the number is checked with the shared phone pattern,
                // not with the length rule used to enable the button.
                if (!CommonUtils.regexPhone(phoneNumber)) {
                    T.showShort(R.string.toast_enter_correct_phone_number);
                    return;
                }
                mPresenter.getVerCode(phoneNumber);
                break;
            case R.id.btn_bind_phone_complete:
                mPresenter.thirdBind(mAuthBean, phoneNumber, phoneCode, type);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any countdown started by startCountDown, then releases the presenter and clears the
        // field so it is released only once.
        if (cdUtil != null) {
            cdUtil.onFinish();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    /**
     * 开始倒计时
     */
    @Override
    public void startCountDown() {
        cdUtil = new VerCodeCdUtil(this, btnGetCode);
        cdUtil.start();
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getVerCodeSuccess(VerCode verCode) {
        T.showShort(R.string.ver_code_get_success);
        mVerCode = verCode;
    }

    @Override
    public void getVerCodeFailed() {
        cdUtil.onFinish();
    }

    @Override
    public void loginSuccess(Account account) {
        Intent intent = new Intent();
        intent.putExtra("data", account);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void needSetPassword() {
        // Request code 0 is the value matched in onActivityResult. The bean carries everything the
        // next screen needs to repeat the bind with a password.
        Intent intent = new Intent(this, BindPhoneSetPasswordActivity.class);
        ThirdBindBean bean = new ThirdBindBean();
        bean.setPhone(phoneNumber);
        bean.setVerCode(phoneCode);
        bean.setType(type);
        bean.setAuthBean(mAuthBean);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the set-password screen counts. The Account it sends back
        // under "data" goes to loginSuccess, so this screen finishes with the same result; a
        // cancelled return leaves this screen open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loginSuccess((Account) data.getParcelableExtra("data"));
        }
    }

}
