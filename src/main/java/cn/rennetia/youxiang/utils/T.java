/*
 * Shows a short toast from any code path through the application instance, taking either a message
 * string or a string resource id.
 */
package cn.rennetia.youxiang.utils;

import android.widget.Toast;

import cn.rennetia.youxiang.base.MyApp;

/**
 * 短提示. 使用应用 Context，所以界面关闭后也可以调用.
 */
public class T {

    public static void showShort(String message) {
        Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(MyApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
