/*
 * Shows short toasts from text or a string resource; every overload ends in the text one, so its
 * null-context and blank-text checks cover them all.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时 Toast. context 为 null（页面已销毁）或文字为空时不显示.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (context == null || StringUtils.isBlank(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // Checked here as well, since getString on a null context would throw before the text
        // overload could return.
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }
}
