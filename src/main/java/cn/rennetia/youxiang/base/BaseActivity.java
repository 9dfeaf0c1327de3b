/*
 * Base activity that builds each screen from the layout a subclass returns, hooks up an optional
 * toolbar, binds ButterKnife views and DataBinder data, and then hands the merged bundle to
 * initial. onCreate runs its steps in a fixed order: beforeSetContentView, inflate and set the
 * layout, afterSetContentView, view binding, merging intent extras with saved state, DataBinder
 * injection, initial, and last the status-bar styling. onSaveInstanceState stores fields through
 * DataBinder so the next onCreate gets them back. A login gate keeps one pending intent:
 * startActivityRequestLogin opens LoginActivity when the user is logged out, and onActivityResult
 * starts the pending intent once login returns a success code.
 */
package cn.rennetia.youxiang.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.utils.ImmersiveUtil;
import cn.rennetia.youxiang.widget.CustomToolbar;

/**
 * 所有界面父类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null when the inflated layout has no R.id.toolbar view.
     */
    protected CustomToolbar toolbar;
    protected View toolbarLine;
    private Unbinder mUnbinder;

    public static final int REQUEST_CODE_LOGIN = 1000;
    /**
     * 主程序登录页（ui.login.v.LoginActivity）登录成功时的结果码
     */
    public static final int RESULT_CODE_LOGIN = 103;
    /**
     * Intent waiting for login to finish; it is cleared together with targetRequestCode whenever a
     * REQUEST_CODE_LOGIN result arrives, whether login succeeded or not.
     */
    private Intent targetIntent;
    /**
     * -1 is the idle value and also the code the one-argument startActivityRequestLogin passes; on
     * Android a negative request code starts the activity without delivering a result.
     */
    private int targetRequestCode = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        View view = View.inflate(this, contentView(), null);
        // A background set in the layout is kept; only a root without one is filled with opaque
        // white.
        if(view.getBackground() == null) {
            view.setBackgroundColor(0xffffffff);
        }
        setContentView(view);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbarLine = findViewById(R.id.toolbar_line);
        if(toolbar != null){
            Log.i("", getClass().getSimpleName() + " toolbar set");
            setSupportActionBar(toolbar);
        }

        afterSetContentView();

        // ButterKnife binds only after both content-view hooks, so @BindView fields are usable
        // from initial onward and are still null inside beforeSetContentView and
        // afterSetContentView.
        mUnbinder = ButterKnife.bind(this);
        //合并数据bundle，获取activity自身intent及onSaveInstance的保存数据
        final Bundle dataBind = DataBinder.mergeBundle(getIntent().getExtras(), savedInstanceState, null);
        //数据绑定，view数据注入以及activity数据注入
        DataBinder.bind(this, dataBind);
        //准备
        initial(dataBind);
        //设置状态栏
        onStatusBarCompat();
    }

    public void setCenterTitle(String centerTitle){
        if(toolbar != null) {
            toolbar.setCenterTitle(centerTitle);
        }
    }

    protected void onStatusBarCompat(){
        setStatusBgAndTextColor();
    }

    /**
     * 设置状态栏背景色,及字体颜色(5.0+)
     */
    protected void setStatusBgAndTextColor() {

        // Nothing changes below Lollipop. On Lollipop and later the toolbar and status bar turn
        // white first, and then dark status-bar icons are requested: through ImmersiveUtil when
        // Build.BRAND matches the checked brand, or through the light-status-bar flag on
        // Marshmallow and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setToolbarBackground(0xffffffff);
            if(Build.BRAND.equalsIgnoreCase("xiaomi")){
                ImmersiveUtil.setMIUIStatusBarDarkMode(this, true);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Reached only on API 21–22 when the brand does not match. The light-status flag
                // does not exist there, so the status bar is set black, replacing the white set
                // just above, while the toolbar stays white.
                getWindow().setStatusBarColor(0xff000000);
            }
        }
    }

    protected void beforeSetContentView(){

    }

    protected void afterSetContentView(){

    }

    /**
     * Layout resource id that onCreate inflates; its root view becomes the content view.
     */
    public abstract int contentView();

    /**
     * Receives the merged bundle of intent extras and saved state, not only the saved state, and
     * runs after views and DataBinder fields are bound.
     */
    public abstract void initial(Bundle savedInstanceState);


    /**
     * 显示Toolbar 后退按钮
     */
    protected void showBackNavigation() {
        setNavigationButton(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * toolbar is used directly here, so call this only on screens whose layout includes
     * R.id.toolbar.
     */
    protected void setNavigationButton(@DrawableRes int id, View.OnClickListener onClickListener){
        toolbar.setNavigationIcon(id);
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * 设置Toolbar 背景颜色,由BaseActivity统一控制/5.0以上统一状态栏背景颜色
     *
     * @param bgColor 背景色
     */
    public void setToolbarBackground(int bgColor) {
        if(toolbar != null){
            toolbar.setBackgroundColor(bgColor);
        }
        // On Lollipop and later the status bar takes the same color, so the two bars stay matched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(bgColor);
        }
    }

    public void setBackgroundColor(int color) {
        if(toolbar != null){
            toolbar.setBackgroundColor(color);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Fields saved here come back in the next onCreate through the savedInstanceState that is
        // merged into dataBind.
        DataBinder.save(this, outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // Setting mUnbinder to null is what marks the activity destroyed; the isDestroyed override
        // reads this field, not the framework flag.
        if(mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        Log.i("", getClass().getName() + " destroy");
        super.onDestroy();
        isDestroyed();
    }

    @Override
    public boolean isDestroyed() {
        // Also returns true before onCreate reaches ButterKnife.bind, because mUnbinder is still
        // null then.
        return mUnbinder == null;
    }

    /**
     * 登录页返回的结果是否表示已登录：RESULT_OK 或主程序登录页的 103.
     */
    public static boolean isLoginResult(int resultCode) {
        return resultCode == Activity.RESULT_OK || resultCode == RESULT_CODE_LOGIN;
    }

    /**
     * Returns true at once when logged in. Otherwise it opens LoginActivity without setting a new
     * pending target and returns false, and the outcome arrives as REQUEST_CODE_LOGIN in
     * onActivityResult.
     */
    public boolean requestLogin(){
        if(AccountManager.isLogin()){
            return true;
        }

        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
        return false;
    }

    public void startActivityRequestLogin(Intent intent){
        startActivityRequestLogin(intent, -1);
    }

    public void startActivityRequestLogin(Intent intent, int requestCode){
        if(AccountManager.isLogin()){
            startActivityForResult(intent, requestCode);
            // Starting the target directly drops any target left waiting from an earlier
            // logged-out call.
            this.targetIntent = null;
        }else{
            // Only one target is kept; a later call replaces an earlier one. It starts only if
            // login succeeds (see isLoginResult).
            this.targetIntent = intent;
            this.targetRequestCode = requestCode;
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: startActivityRequestLogin(intent, 7) while logged out, and login returns 103;
        // isLoginResult accepts 103, so the intent starts with request code 7.
        if(requestCode == REQUEST_CODE_LOGIN){
            if(targetIntent != null && isLoginResult(resultCode)){
                startActivityForResult(targetIntent, targetRequestCode);
            }

            // Cleared on every login result, including cancel, so an old target never fires after
            // a later login.
            targetIntent = null;
            targetRequestCode = -1;
        }
    }
}
