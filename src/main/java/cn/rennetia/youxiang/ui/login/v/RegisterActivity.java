/*
 * One screen serving two flows, chosen by windowType: registration and password reset. In reset
 * mode the nickname field becomes the new-password field and the password field becomes its
 * confirmation, so input handling and validation branch on windowType throughout. The user
 * requests an SMS code, fills in the form and submits. The presenter answers through
 * startCountDown, the code callbacks, registerSuccess, resetPasswordSuccess, getAgreementSuccess
 * and setLoadingIndicator.
 */
package cn.rennetia.youxiang.ui.login.v;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.ui.login.RegisterContract;
import cn.rennetia.youxiang.ui.login.p.RegisterPresenter;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.utils.VerCodeCdUtil;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.util.Date;

/**
 * 描述：注册／忘记密码页面
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.V {

    /*注册／修改密码页面窗口类型*/
    public static final String WINDOW_TYPE = "windowType";
    public static final int WINDOW_TYPE_REGISTER = 0;
    public static final int WINDOW_TYPE_FORGET_PASSWORD = 1;

    @BindView(R.id.ll_register_agreement_container)
    LinearLayout llRegisterAgreementContainer;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_setting_password)
    EditText etSettingPassword;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;

    private VerCodeCdUtil cdUtil;
    private RegisterContract.P mPresenter;
    private String phoneNumber;
    private String smsCode;
    private String passWord;
    private String nickname;
    private String newPassword;
    private String confirmPassWord;
    private int windowType;

    /**
     * Minimum gap in milliseconds between accepted submit presses. A lastRegisterTime of 0 means
     * no press has been accepted yet.
     */
    private final int REGISTER_INTERVAL = 1500;
    private long lastRegisterTime = 0;

    private ProgressDialog mProgressDialog;

    @Override
    public int contentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        ((View) toolbar.getParent()).setVisibility(View.VISIBLE);
        ((View) etPhone.getParent()).setVisibility(View.VISIBLE);
        showBackNavigation();
        // Falls back to registration when the key is absent. onSaveInstanceState writes the value
        // back under the same key.
        windowType = instanceBundle.getInt(WINDOW_TYPE, WINDOW_TYPE_REGISTER);
        mPresenter = new RegisterPresenter(this);
        // initView must run after windowType is set, because it reshapes the form for the chosen
        // mode.
        initView();


    }

    private void initView() {
        if (windowType == WINDOW_TYPE_REGISTER) {
            toolbar.setCenterTitle(getResources().getString(R.string.register));
        } else if (windowType == WINDOW_TYPE_FORGET_PASSWORD) {
            toolbar.setCenterTitle(getResources().getString(R.string.forget_password));
            llRegisterAgreementContainer.setVisibility(View.GONE);
            // Reset mode reuses the nickname field for the new password, masking it and capping it
            // at 16 characters, the same upper bound that forgetPassWord checks.
            etNickName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etNickName.setHint(getResources().getString(R.string.login_new_pass_word_hint));
            etSettingPassword.setHint(getResources().getString(R.string.confirm_password));
            btnRegister.setText(getResources().getString(R.string.forget_password_complete));
        }
    }

    @OnTextChanged(value = {R.id.et_phone, R.id.et_nick_name, R.id.et_code, R.id.et_setting_password}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onInputTextChanged(Editable editable) {
        phoneNumber = etPhone.getText().toString().trim();
        smsCode = etCode.getText().toString().trim();
        // Starts out false, so a windowType matching neither mode leaves the submit button
        // disabled.
        boolean isRegisterEnable = false;
        // Registration needs phone, code, password and nickname; reset needs phone, code, new
        // password and confirmation. In both modes every value must be non-empty after trimming.
        if (windowType == WINDOW_TYPE_REGISTER) {
            passWord = etSettingPassword.getText().toString().trim();
            nickname = etNickName.getText().toString().trim();
            isRegisterEnable = checkInputIsNotEmpty(phoneNumber, smsCode, passWord, nickname);
        } else if (windowType == WINDOW_TYPE_FORGET_PASSWORD) {
            newPassword = etNickName.getText().toString().trim();
            confirmPassWord = etSettingPassword.getText().toString().trim();
            isRegisterEnable = checkInputIsNotEmpty(phoneNumber, smsCode, newPassword, confirmPassWord);
        }
        btnRegister.setEnabled(isRegisterEnable);
    }

    /**
     * Returns false at the first empty string; with no arguments it returns true. Every argument
     * must be non-null, which holds here because each comes from toString().
     */
    private boolean checkInputIsNotEmpty(String... args) {
        boolean flag = true;
        for (String arg : args) {
            if (arg.length() == 0) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    @OnClick({R.id.btn_get_code, R.id.btn_register, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if (!CommonUtils.regexPhone(phoneNumber)) {
                    T.showShort(R.string.toast_enter_correct_phone_number);
                    return;
                }
                // The code request names its purpose: "regist" for registration and
                // "memberForgotPassword" for a reset.
                mPresenter.getVerCode(phoneNumber, windowType == WINDOW_TYPE_REGISTER ? "regist" : "memberForgotPassword");
                break;
            case R.id.tv_agreement:
                mPresenter.getAgreement();
                break;
            case R.id.btn_register:
                // A press within 1500 ms of the last accepted press is ignored, and the timestamp
                // is left unchanged. For example, a press accepted at 10000 is followed by one
                // ignored at 11200 (gap 1200) and one accepted at 11600 (gap 1600). The timestamp
                // is set before the agreement check, so a press rejected for the agreement still
                // starts a new interval.
                long nowTime = new Date().getTime();
                if (lastRegisterTime != 0)
                    if ((int) (nowTime - lastRegisterTime) <= REGISTER_INTERVAL)
                        return;
                lastRegisterTime = nowTime;
                if (!cbAgreement.isChecked()) {
                    T.showShort(R.string.person_register_no_agreement_contract);
                    return;
                }
                if (windowType == WINDOW_TYPE_REGISTER) {
                    register();
                } else if (windowType == WINDOW_TYPE_FORGET_PASSWORD) {
                    forgetPassWord();
                }
                break;
        }
    }

    /**
     * Checks stop at the first failure and show a toast: the phone must be 11 characters, the
     * nickname at most 8, and the password 6 to 16.
     */
    private void register() {
        if (phoneNumber.length() != 11) {
            T.showShort(R.string.toast_enter_correct_phone_number);
            return;
        }
        if (nickname.length() > 8) {
            T.showShort(R.string.nickname_max_length_error);
            return;
        }
        if (passWord.length() < 6 || passWord.length() > 16) {
            T.showShort(R.string.login_pass_word_error);
            return;
        }

        mPresenter.register(phoneNumber, passWord, smsCode, nickname);
    }

    private void forgetPassWord() {
        if (phoneNumber.length() != 11) {
            T.showShort(R.string.toast_enter_correct_phone_number);
            return;
        }
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            T.showShort(R.string.login_pass_word_error);
            return;
        }
        // The confirmation must match exactly; both values were already trimmed in
        // onInputTextChanged.
        if (!newPassword.equals(confirmPassWord)) {
            T.showShort(R.string.confirm_password_error);
            return;
        }
        mPresenter.resetPassword(phoneNumber, smsCode, newPassword);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(WINDOW_TYPE, windowType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any running countdown, then releases the presenter and clears the field so it is
        // released only once.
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
        // Each call creates a new countdown on the get-code button and replaces the stored
        // reference.
        cdUtil = new VerCodeCdUtil(this, btnGetCode);
        cdUtil.start();
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getVerCodeSuccess() {
        T.showShort(R.string.ver_code_get_success);
    }

    @Override
    public void getVerCodeFailed() {
        cdUtil.onFinish();
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess() {
        T.showShort(R.string.register_success);
        finish();
    }

    /**
     * 查看注册协议
     */
    @Override
    public void getAgreementSuccess(String html) {
        WebViewActivity.start(this, html, getString(R.string.register_agreement_title));
    }

    @Override
    public void resetPasswordSuccess() {
        T.showShort(R.string.forget_password_submit_success);
        finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // PersonUtil receives the current dialog and returns the one to keep, and that dialog is
        // stored for the next call.
        mProgressDialog = PersonUtil.showLoadingIndicator(this, mProgressDialog, active);
    }
}
