/*
 * Keeps the active API base URL in a static field chosen by setEnvironment, and builds request
 * URLs by putting that base in front of a path. The data host is fixed and does not depend on the
 * environment.
 */
package cn.rennetia.youxiang.baselib.channel;

import android.text.TextUtils;

/**
 * 服务器地址配置类
 */
public class ServerConfig {

    /**
     * The only two names setEnvironment recognises; any other value leaves the base URL unchanged.
     */
    public static final String ENV_TEST = "test";
    public static final String ENV_PRODUCT = "product";

    private static final String TEST_BASE_URL = "http://test.tourapp.example/tourmobile/tour/mobile/native/";
    private static final String PRODUCT_BASE_URL = "http://api.tourapp.example/tourmobile/tour/mobile/native/";
    private static final String DATA_BASE_URL = "http://data.tourapp.example/";
    /**
     * Starts empty, so until setEnvironment receives a known name, buildUrl returns the path
     * unchanged and getBaseUrl returns an empty string.
     */
    private static String currentBaseUrl = "";


    /**
     * 根据传入的路径构造完整的Url
     *
     * @param path 请求路径
     * @return 返回完整Url
     */
    public static String buildUrl(String path) {
        // Plain concatenation with no separator added. Both bases end with "/", so "user/login"
        // becomes ".../native/user/login", while "/user/login" would produce a double slash.
        return currentBaseUrl + path;
    }

    /**
     * 获取当前配置的基础Url
     *
     * @return 返回配置的基础Url
     */
    public static String getBaseUrl() {
        return currentBaseUrl;
    }

    public static String getDataUrl() {
        return DATA_BASE_URL;
    }

    /**
     * 设置当前的环境变量
     *
     * @param env 环境字符串
     */
    public static void setEnvironment(String env) {
        // TextUtils.equals accepts null. A null or unrecognised env keeps the previous base URL
        // instead of resetting it.
        if (TextUtils.equals(ENV_TEST, env)) {
            currentBaseUrl = TEST_BASE_URL;
        } else if (TextUtils.equals(ENV_PRODUCT, env)) {
            currentBaseUrl = PRODUCT_BASE_URL;
        }
    }
}
