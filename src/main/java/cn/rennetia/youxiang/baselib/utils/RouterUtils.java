/*
 * Wraps the ARouter singleton so callers can navigate by route path, URI string or Uri. Each call
 * can optionally attach one Bundle under a key, a source Activity, a request code and a
 * NavigationCallback. Each method builds a Postcard, applies withBundle or greenChannel where its
 * parameters call for it, then calls the matching navigation overload; nothing is kept between
 * calls. register sets ARouter's logger, init injects the given object's fields, and destroy tears
 * down the instance every other method goes through.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class RouterUtils {

    public static void init(Context instant){
        // Fails fast with an explicit message instead of handing a null target to ARouter.
        if (null == instant) throw new NullPointerException("instant cannot be null");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(instant);
    }

    public static void navigate(String path) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
    } //使用路由路径进行导航

    public static void navigate(String path, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(source, callback);
    } //支持调整路由发起的 Source Page（路由起始页面）

    public static void navigate(String path, String key, Bundle bundle) {
        // withBundle stores the Bundle as one extra under key, so the target reads it back with
        // that same key, not as top-level extras.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).withBundle(key, bundle).navigation();
    } //支持传递参数

    public static void navigate(String path, String key, Bundle bundle, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).withBundle(key, bundle).navigation(source, callback);
    } // 同上

    public static void navigate(String path, Activity source, int requestCode) {
        // With a request code, ARouter starts the Activity for result from source, so the result
        // is delivered to source.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(source, requestCode);
    } // 带 requestCode 导航

    public static void navigate(String path, Activity source, int requestCode, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(source, requestCode, callback);
    } // 同上

    public static void navigate(String path, String key, Bundle bundle, Activity source, int requestCode) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).withBundle(key, bundle).navigation(source, requestCode);
    } // 同上组合使用

    public static void navigate(String path, String key, Bundle bundle, Activity source, int requestCode, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).withBundle(key, bundle).navigation(source, requestCode, callback);
    } // 同上

    /**
     * Same as navigate(path, source, requestCode), so the result comes back to source.
     */
    public static void navigateForResult(String path, Activity source, int requestCode) { navigate(path, source, requestCode); }

    public static void navigateForResult(String path, String key, Bundle bundle, Activity source, int requestCode) { navigate(path, key, bundle, source, requestCode); }

    public static void navigateWithBundle(String path, String key, Bundle bundle) { navigate(path, key, bundle); }

    /*----------------------- navigateUri--------------------------*/
    public static void navigateUri(String uri) {
        // Uri.parse does not validate the string; ARouter matches the route from the parsed URI's
        // path.
        Uri url = Uri.parse(uri);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).navigation();
    } //使用路由路径进行导航

    public static void navigateUri(String uri, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        Uri url = Uri.parse(uri);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).navigation(source, callback);
    } //支持调整路由发起的 Source Page（路由起始页面）

    public static void navigateUri(String uri, String key, Bundle bundle) {
        Uri url = Uri.parse(uri);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).withBundle(key, bundle).navigation();
    } //支持传递参数

    public static void navigateUri(String uri, String key, Bundle bundle, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        Uri url = Uri.parse(uri);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).withBundle(key, bundle).navigation(source, callback);
    } // 同上

    public static void navigateUri(String uri, String key, Bundle bundle, Activity source, int requestCode) {
        Uri url = Uri.parse(uri);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).withBundle(key, bundle).navigation(source, requestCode);
    } // 同上组合使用

    public static void navigateUri(String uri, String key, Bundle bundle, Activity source, int requestCode, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        Uri url = Uri.parse(uri);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).withBundle(key, bundle).navigation(source, requestCode, callback);
    } // 同上

    /*---------------------------navigate--------------------------*/
    public static void navigate(Uri url) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(url).navigation();
    } // 使用 uri 进行导航

    public static void navigate(Uri uri, Activity source, int requestCode) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).navigation(source, requestCode);
    } // 带 requestCode 导航

    public static void navigate(Uri uri, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).navigation(source, callback);
    } // 支持调整路由发起的 Source Page（路由起始页面）

    public static void navigate(Uri uri, String key, Bundle bundle) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).withBundle(key, bundle).navigation();
    }  // 同上

    public static void navigate(Uri uri, String key, Bundle bundle, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).withBundle(key, bundle).navigation(source, callback);
    } // 同上

    public static Fragment getFragment(String path) {
        // The route must register an android.app.Fragment; any other returned object makes this
        // cast throw ClassCastException.
        return (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
    } // 获取 Fragment 实例

    public static Fragment getFragment(String path, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        return (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(source, callback);
    } // 同上

    public static void navigateGreenChannel(String path) {
        // greenChannel skips ARouter's interceptors for this navigation only.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).greenChannel().navigation();
    } //绿色通道

    public static void navigateGreenChannel(String path, Activity source, com.alibaba.android.arouter.facade.callback.NavigationCallback callback) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).greenChannel().navigation(source, callback);
    } //同上

    public static void register(com.alibaba.android.arouter.facade.template.ILogger logger) {
        // Called statically on ARouter, unlike the other methods, which go through ARouter.getInstance().
        com.alibaba.android.arouter.launcher.ARouter.setLogger(logger);
    } //注册模块

    public static String getExtraValue(Intent source){
        // Reads a String extra under a fixed key. Returns null when the Intent lacks it and throws
        // NullPointerException when source is null.
        return source.getStringExtra("NTeRQWvye18AkPd6G");
    } //用于获取intent数据

    public static void destroy() {
        // Tears down the ARouter instance that every other method here uses.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
    } //框架销毁
}
