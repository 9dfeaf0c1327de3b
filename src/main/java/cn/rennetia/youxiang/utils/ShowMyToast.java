/*
 * Shows short toasts one at a time, cancelling the previous toast before showing a new one.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 表单校验的提示：同一时间只显示一条，新提示替换还在显示的旧提示.
 */
public class ShowMyToast {

    private final Context context;
    private Toast toast;

    public ShowMyToast(Context context) {
        // Keeps the application context instead of the given one, so holding this object does not
        // hold an Activity.
        this.context = context.getApplicationContext();
    }

    public void ShowToastShort(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
