/*
 * Final step of binding a phone to a third-party sign-in: it takes the ThirdBindBean prepared by
 * BindPhoneActivity, adds a password of 6 to 16 characters, and asks the presenter to bind. On
 * loginSuccess it returns the Account under "data" with RESULT_OK. BindPhoneActivity passes that
 * Account on as its own result.
 */
package cn.rennetia.youxiang.ui.login.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.ui.login.ThirdSetPasswordContract;
import cn.rennetia.youxiang.ui.login.bean.ThirdBindBean;
import cn.rennetia.youxiang.ui.login.p.BindPhoneSetPasswordPresenter;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.LineEditText;

/**
 * 描述：绑定手机设置密码
 */
public class BindPhoneSetPasswordActivity extends BaseActivity implements ThirdSetPasswordContract.V {

    @BindView(R.id.et_bind_phone_set_password)
    LineEditText etPassword;
    @BindView(R.id.btn_bind_phone_complete)
    Button btnComplete;

    /**
     * Bean received under the "bean" key; onClick writes the password into it before handing it to
     * the presenter.
     */
    @BindData("bean")
    ThirdBindBean mBean;

    private String password;

    private ThirdSetPasswordContract.P mPresenter;

    @Override
    public int contentView() {
        return R.layout.activity_bind_phone_set_password;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        toolbar.setCenterTitle(R.string.bind_phone_set_password_title);
        mPresenter = new BindPhoneSetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @OnTextChanged(value = R.id.et_bind_phone_set_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onInputTextChanged(Editable editable) {
        // Runs after each edit. The button is enabled for any non-blank password, so the length
        // rule is enforced only on click.
        password = etPassword.getText().toString().trim();
        btnComplete.setEnabled(password.trim().length() > 0);
    }

    @OnClick(R.id.btn_bind_phone_complete)
    public void onClick(View v) {
        int passWordLength = password.trim().length();
        // Both bounds are inclusive: 5 characters is rejected, 6 and 16 pass, and 17 is rejected.
        if (passWordLength < 6 || passWordLength > 16) {
            T.showShort(R.string.login_pass_word_error);
            return;
        }
        mBean.setPassword(password);
        mPresenter.thirdBind(mBean);
    }

    @Override
    public void loginSuccess(Account account) {
        Intent intent = new Intent();
        intent.putExtra("data", account);
        setResult(RESULT_OK, intent);
        finish();
    }
}
