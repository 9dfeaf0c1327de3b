/*
 * The login screen collects a phone number and password and passes every user action to a
 * LoginContract.Presenter, which is created in initContext. The presenter reads input back through
 * getPhone and getPassword. It reports back through onFailure, toMainPage or setPhone. The
 * third-party login row is moved up on devices with a navigation bar. Every activity result goes
 * to ShareHelper first, and ShareHelper is released in onDestroy.
 */
package cn.rennetia.youxiang.ui.login.v;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.KeyboardAdjustHelper;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.net.ShareHelper;
import cn.rennetia.youxiang.ui.login.contract.LoginContract;
import cn.rennetia.youxiang.ui.login.presenter.LoginPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter registers the screen under this path, so other screens open it by path string rather
 * than by class.
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity implements LoginContract.View2 {
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_input_pwd)
    EditText edtInputPwd;
    @BindView(R.id.tv_no_account)
    TextView tvNoAccount;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.img_login_wechat)
    ImageView imgLoginWechat;
    @BindView(R.id.img_login_sina)
    ImageView imgLoginSina;

    /**
     * The parent of this row must be a LinearLayout, because initContext casts its layout params
     * to LinearLayout.LayoutParams and throws ClassCastException otherwise.
     */
    @BindView(R.id.rlayout_third_login)
    RelativeLayout rlayoutThirdLogin;
    /**
     * This stays null until onBindComplete builds the title bar.
     */
    private TitleHelper titleBar; @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // move the third-party login row up by the navigation bar height
        if(KeyboardAdjustHelper.hasNavigationBar(this)){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlayoutThirdLogin.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin -KeyboardAdjustHelper.getNavigationBarHeight(this);
            rlayoutThirdLogin.setLayoutParams(layoutParams);
        }
        // The presenter is assigned directly here. setPresenter can replace it later.
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_login);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        // Tapping back closes the screen without calling setResult, so the caller never sees the
        // 103 success code.
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // This call needs the presenter to be non-null, so it relies on initContext having already
        // run.
        presenter.getPhoneNumber();
    }

    private LoginContract.Presenter presenter;

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Returns the visible flag kept by BaseActivity.
        return visible;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Errors from the presenter are shown as a toast.
     */
    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showToast(this, errMsg);
    }

    /**
     * One handler serves all six clickable views. The generated binding wires each one with a
     * debouncing listener that calls this method.
     */
    @OnClick({R.id.tv_no_account, R.id.tv_forget_pwd, R.id.btn_login, R.id.img_login_qq, R.id.img_login_wechat, R.id.img_login_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_account:
                presenter.navigate("/app/RegisterActivity");
                break;
            case R.id.tv_forget_pwd:
                // extras is reused across clicks. The same keys are overwritten each time, so
                // earlier values do not pile up.
                extras.putString("title", getString(R.string.txt_modify_pwd));
                extras.putString("type", "1");
                // The forgot-password flow reuses the phone-binding screen. It is told apart by
                // the "title" extra and type "1".
                presenter.navigateTo("/app/BindPhoneActivity", "title", extras);
                break;
            case R.id.btn_login:
                presenter.login();
                break;
            case R.id.img_login_qq:
                presenter.loginWithQQ();
                break;
            case R.id.img_login_wechat:
                presenter.loginWithWeixin();
                break;
            case R.id.img_login_sina:
                presenter.loginWithSina();
                break;
        }
    }

    @Override
    public String getPhone() {
        // An empty field gives "", never null.
        return edtInputPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        // An empty field gives "", never null.
        return edtInputPwd.getText().toString();
    }

    @Override
    public void toMainPage() {
        // Result code 103 tells the caller that login succeeded.
        setResult(103);
        finish();
    }

    @Override
    public void setPhone(String phone) {
        edtInputPhone.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareHelper receives every result before the requestCode switch runs, so third-party
        // login callbacks reach it whatever the request code is.
        ShareHelper.getInstance().handleActivityResult(this,requestCode,resultCode,data);
        switch (requestCode) {
            // Request 107 closes this screen whatever its resultCode is.
            case 107:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity itself is passed to release.
        ShareHelper.getInstance().release(this);
    }
}
