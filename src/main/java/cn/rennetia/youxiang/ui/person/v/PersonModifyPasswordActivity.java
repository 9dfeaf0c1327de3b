/*
 * Screen for changing the account password. The submit button is enabled only while all three
 * fields hold text after trimming; on submit the new password is checked for length and for
 * matching its confirmation before the presenter receives the account's uid, token, old password
 * and new password. The presenter is created in initial and released in onDestroy, and
 * onSubmitSuccess shows a toast and closes the screen.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.Account;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.person.ModifyPasswordContract;
import cn.rennetia.youxiang.ui.person.p.PersonModifyPasswordPresenter;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.LineEditText;

/**
 *  Describe: 修改密码的界面
 */
public class PersonModifyPasswordActivity extends BaseActivity implements ModifyPasswordContract.V {

    private ModifyPasswordContract.P mPresenter;
    @BindView(R.id.et_person_pwd_password)
    LineEditText etPassword;
    @BindView(R.id.et_person_pwd_new_password)
    LineEditText etNewPassword;
    @BindView(R.id.et_person_pwd_new_password_confirm)
    LineEditText etConfirmPassword;
    @BindView(R.id.btn_person_pwd_submit)
    Button btnSubmit;

    @Override
    public int contentView() {
        return R.layout.activity_person_modify_password;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        toolbar.setCenterTitle(R.string.person_setting_modify_password);
        showBackNavigation();
        this.mPresenter = new PersonModifyPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @OnClick(R.id.btn_person_pwd_submit)
    public void onSubmit(View view) {
        String newPassword = etNewPassword.getText().toString();
        String newPasswordConfirm = etConfirmPassword.getText().toString();
        // The new password must be 6 to 16 characters long inclusive: 5 characters is rejected, 6
        // and 16 are accepted, and 17 is rejected.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
           T.showShort(R.string.person_pwd_input_new_password);
            return;
        }
        // Comparison is exact and untrimmed, so a trailing space in only one field is rejected
        // here.
        if(!newPassword.equals(newPasswordConfirm)){
            T.showShort(R.string.person_confirm_password);
            return;
        }
        Account account = AccountManager.getAccount();
        // Only the old password is trimmed; the new password is sent exactly as typed.
        String password = etPassword.getText().toString().trim();

        mPresenter.onSubmitModify(account.getUid(), account.getToken(), password, newPassword);
    }

    @OnTextChanged(value = {R.id.et_person_pwd_password, R.id.et_person_pwd_new_password, R.id.et_person_pwd_new_password_confirm}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onInputTextChanged(Editable e) {
        String password = etPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String newPasswordConfirm = etConfirmPassword.getText().toString().trim();
        if (password.length() > 0 && newPassword.length() > 0 && newPasswordConfirm.length() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onSubmitSuccess() {
        T.showShort(R.string.person_pwd_update_success);
        finish();
    }
}
