/*
 * Pairs the splash screen's presenter, which can hide the system bars, with a view that adds
 * nothing to BaseView.
 */
package cn.rennetia.youxiang.ui.splash.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

/**
 * 启动动画契约接口
 *
 */
public interface SplashContract {

    interface Presenter extends Validatable {
        /**
         * 隐藏系统ui
         */
        void hideSystemUi();
    }

    interface View2 extends BaseView<Presenter> {

    }
}
