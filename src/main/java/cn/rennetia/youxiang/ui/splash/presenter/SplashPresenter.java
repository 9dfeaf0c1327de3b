/*
 * Hides the system bars for the splash screen through the view's Activity window, choosing flags
 * by platform version; canProceed reports whether a view is attached and active.
 */
package cn.rennetia.youxiang.ui.splash.presenter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import cn.rennetia.youxiang.ui.splash.contract.SplashContract;

/**
 * 启动动画逻辑实现
 *
 */

public class SplashPresenter implements SplashContract.Presenter {

    private SplashContract.View2 view;

    public SplashPresenter(SplashContract.View2 view){
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public void hideSystemUi() {
        // 按系统版本设置不同的 systemUiVisibility 标志
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // API 12 to 18 take this branch, and API 11 and lower match neither branch, so nothing
            // changes there. The cast needs a view whose context is an Activity, as
            // SplashActivity's is.
            View decorView = ((Activity)view.getContext()).getWindow().getDecorView();
            if(decorView != null) {
                decorView.setSystemUiVisibility(8);
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = ((Activity)view.getContext()).getWindow().getDecorView();
            if(decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
