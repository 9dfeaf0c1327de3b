/*
 * Runs the registration screen. It builds a title bar with a back control, and routes the two
 * button clicks to a presenter created in initContext. The presenter reads the form back through
 * getPhone, getSmsCode and getPassword. It reports through onFailure, which shows a toast, or
 * through finishRegister, which closes the screen with result code 104. onBindComplete
 * dereferences edtPhoneNo, so the bound view fields must already be set when it runs.
 */
package cn.rennetia.youxiang.ui.register.v;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.ui.register.contract.RegisterContract;
import cn.rennetia.youxiang.ui.register.presenter.RegisterPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 注册
 */
@Route(path = "/app/RegisterActivity")
public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {

    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNo;
    @BindView(R.id.edt_sms_code)
    EditText edtSmsCode;
    @BindView(R.id.btn_get_sms_code)
    Button btnGetSmsCode;
    @BindView(R.id.edt_set_pwd)
    EditText edtSetPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Set in initContext, and setPresenter can replace it. Both click branches dereference it, so
     * a click before initContext has run would fail.
     */
    private RegisterContract.RegisterPresenter presenter;

    private TitleHelper titleBar ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new RegisterPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.getRootLayout().setVisibility(View.VISIBLE);
        ((View) edtPhoneNo.getParent()).setVisibility(View.VISIBLE);
        titleBar.setCenterTextResource(R.string.txt_register);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // The title bar's left area finishes the activity without calling setResult, unlike
        // finishRegister.
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Returns the visible flag inherited from BaseActivity.
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }



    @OnClick({R.id.btn_get_sms_code, R.id.btn_register})
    public void onViewClicked(View view) {
        // One handler serves both buttons, and the clicked view's id picks the action. The SMS
        // button itself is handed to the presenter.
        switch (view.getId()) {
            case R.id.btn_get_sms_code:
                presenter.requestSmsCode(btnGetSmsCode);
                break;
            case R.id.btn_register:
                presenter.submitRegister();
                break;
        }
    }


    @Override
    public String getPhone() {
        // The getters return the raw field text, possibly empty and untrimmed; nothing is checked
        // here.
        return edtPhoneNo.getText().toString();
    }

    @Override
    public String getPassword() {
        return edtSetPwd.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return edtSmsCode.getText().toString();
    }

    @Override
    public void finishRegister() {
        // Result code 104 reaches the activity that started this one for a result, then the screen
        // closes.
        setResult(104);
        finish();
    }


}
