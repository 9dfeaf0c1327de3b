/*
 * Screen for setting a new password. It reads the type, mobile and key passed in the "modifyPwd"
 * bundle and hands them to a ModifyPwdPresenter; the submit button then asks that presenter to
 * reset the password. The presenter reads the two typed passwords back through getNewPassword and
 * getConfirmPassword. Errors come back through onFailure and show as a toast. On success,
 * onResetSuccess returns result code 105 to the caller and closes the screen.
 */
package cn.rennetia.youxiang.ui.modifypwd.v;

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
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.modifypwd.contract.ModifyPwdContract;
import cn.rennetia.youxiang.ui.modifypwd.presenter.ModifyPwdPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View2{

    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_sure_pwd)
    EditText edtSurePwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    //标题栏
    private TitleHelper titleBar;
    private ModifyPwdContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // initViews calls setResetParams on this presenter, so the presenter has to exist before
        // that hook runs.
        presenter = new ModifyPwdPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        // 标题栏
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.txt_modify_pwd);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // Tapping the left (back) area of the title bar closes the screen without setting a
        // result.
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        Intent intent=getIntent();
        // Each value falls back to an empty string when its key is absent. The bundle itself must
        // be present under "modifyPwd", because it is dereferenced directly.
        Bundle bundle=intent.getBundleExtra("modifyPwd");
        String mobile=bundle.getString("mobile","");
        String key=bundle.getString("key","");
        String type=bundle.getString("type","");
        // Arguments go in the order type, mobile, key, which differs from the order they are read
        // above.
        presenter.setResetParams(type,mobile,key);
    }

    @Override
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the visible flag inherited from BaseActivity.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Nothing is passed here, because the presenter reads both password fields itself through
        // the getters below.
        presenter.resetPassword();
    }

    @Override
    public String getNewPassword() {
        return edtNewPwd.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return edtSurePwd.getText().toString();
    }

    @Override
    public void onResetSuccess() {
        // Result code 105 is set only on this success path. A back press finishes without it, so
        // the caller can tell a completed reset from a cancel.
        setResult(105);
        finish();
    }
}
