/*
 * Lets the user either change an already bound phone number or bind a new one, depending on
 * whether the bound "phone" value is non-empty. In edit mode the phone field is locked to the old
 * number, the code sent for it is kept in mConfirmVercode, and a matching entry opens a new
 * instance of this activity without a phone, which then runs in bind-new mode. In bind-new mode
 * the entered number and code go to the presenter. On success the new number is set as the result
 * and PersonBindActivity is opened before this screen finishes. The presenter drives the code
 * button's countdown through startCountDown and getVerCodeFailed.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.login.bean.VerCode;
import cn.rennetia.youxiang.ui.person.EditBindPhoneContract;
import cn.rennetia.youxiang.ui.person.p.EditBindPhonePresenter;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.utils.VerCodeCdUtil;

/**
 * @Description: 绑定手机
 */

public class PersonEditBindPhoneActivity extends BaseActivity implements EditBindPhoneContract.V {
    public static final int TYPE_EDIT_BIND = 0;
    public static final int TYPE_BIND_NEW = 1;

    @BindView(R.id.btn_ver_code)
    Button btnVerCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;

    @BindData("phone")
    String mPhone;

    private int mType;
    /**
     * Code the server returned for the old number, compared on submit; it stays null until
     * getEditBindVerCodeSuccess runs, so any entry fails the match before then.
     */
    private String mConfirmVercode;
    private VerCodeCdUtil mCdUtil;
    private EditBindPhoneContract.P mPresenter;

    @Override
    public int contentView() {
        return R.layout.activity_edit_bind_phone;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_edit_bind_phone_title);
        showBackNavigation();

        if (!TextUtils.isEmpty(mPhone)) {
            mType = TYPE_EDIT_BIND;
            etPhone.setText(mPhone);
            // Locking the field means the code request in edit mode always targets the stored
            // number.
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
        } else {
            mType = TYPE_BIND_NEW;
        }

        mPresenter = new EditBindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCdUtil != null) {
            // Ends any countdown started by startCountDown when the screen is destroyed.
            mCdUtil.onFinish();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @OnClick({R.id.btn_ver_code, R.id.btn_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ver_code:
                // Both modes send the trimmed number; edit mode asks for a code to change the
                // binding, and bind-new mode asks for a binding code.
                String phone = etPhone.getText().toString().trim();
                if (mType == TYPE_EDIT_BIND) { // 点击验证码变更绑定手机号
                    mPresenter.getEditBindVerCode(phone);
                } else {
                    mPresenter.getBindVerCode(phone);
                }
                break;
            case R.id.btn_submit:
                if (mType == TYPE_EDIT_BIND) { // 输入的是旧的验证码
                    String vercode = etVerCode.getText().toString().trim();
                    // An exact match with the trimmed input starts this activity again with no
                    // phone extra, so the new instance opens in bind-new mode; this instance is
                    // not finished here.
                    if (vercode.equals(mConfirmVercode)) {
                        // 此处验证码校验不做服务器校验，只做本地校验
                        startActivity(new Intent(this, PersonEditBindPhoneActivity.class));
                    } else {
                        T.showShort(R.string.person_edit_bind_phone_vercode_error);
                    }
                } else { // 输入的是新手机,新的验证码
                    mPresenter.bindPhoneSubmit(AccountManager.getUid(), AccountManager.getToken(),
                            etPhone.getText().toString(), etVerCode.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = R.id.et_ver_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onInputTextChanged(Editable editable) {
        String vercode = etVerCode.getText().toString().trim();
        // Submit is enabled only while the trimmed code is non-empty; for example, "   " leaves it
        // disabled.
        if (vercode.length() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void getEditBindVerCodeSuccess(String phone, VerCode verCode) {
        mConfirmVercode = verCode.getPhoneCode();
    }

    @Override
    public void startCountDown() {
        // A new countdown helper is created for every request, and getVerCodeFailed ends the most
        // recent one.
        mCdUtil = new VerCodeCdUtil(this, btnVerCode);
        mCdUtil.start();
    }

    @Override
    public void getVerCodeFailed() {
        mCdUtil.onFinish();
    }

    /**
     * 新手机绑定成功
     */
    @Override
    public void bindPhoneSuccess(String phone) {
        T.showShort(R.string.person_edit_bind_phone_success);
        // 结果返回
        Intent intent = new Intent();
        // The result carries the new number under "phone" for a caller that started this screen
        // for a result.
        intent.putExtra("phone",phone);
        setResult(RESULT_OK, intent);
        //绑定后，跳转查看页面
        Intent bindIntent = new Intent(this, PersonBindActivity.class);
        bindIntent.putExtra("phone", phone);
        // With CLEAR_TOP, if PersonBindActivity is already in the task, the activities above it
        // are removed instead of another copy being stacked.
        bindIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(bindIntent);
        finish();
    }
}
