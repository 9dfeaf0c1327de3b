/*
 * Declares the two sides of the login screen: View2 supplies the typed phone and password, shows a
 * saved phone and opens the main page, while Presenter validates and submits phone login, starts
 * third-party logins, routes to other screens and prefills the phone.
 */
package cn.rennetia.youxiang.ui.login.contract;

import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

/***
 * 登录接口
 */

public interface LoginContract {

    interface View2 extends BaseView<Presenter>{
        /**
         * 获取手机号
         */
        String getPhone();

        /**
         * 获取密码
         */
        String getPassword();

        /**
         * 显示手机号码
         */
        void setPhone(String phone);

        /**
         * 跳转主页
         */
        void toMainPage();
    }

    /**
     * canProceed, which LoginPresenter checks before each use of the view, comes from Validatable.
     */
    interface Presenter extends Validatable{
        /**
         * 登录
         */
        void login();

        /**
         * 跳转
         * @param path 路径
         */
        void navigate(String path);

        /**
         * 跳转
         */
        void navigateTo(String path, String key, Bundle bundle);

        /**
         * QQ登录
         */
        void loginWithQQ();

        /**
         * 微信登录
         */
        void loginWithWeixin();

        /**
         * 微博登录
         */
        void loginWithSina();

        /**
         * 获取手机号码
         */
        void getPhoneNumber();
    }

}
