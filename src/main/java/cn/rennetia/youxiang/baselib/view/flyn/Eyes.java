/*
 * A single static entry point. It switches the window to draw its own status bar background, then
 * picks the approach: from Android 6.0 it sets the color and asks for dark icons, and below that
 * it sets a darkened color from darken.
 */
package cn.rennetia.youxiang.baselib.view.flyn;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色.
 */
public class Eyes {

    /**
     * 设置状态栏颜色并使用深色的状态栏图标和文字（适合浅色背景）.
     * 6.0 以下系统不能改图标颜色，浅色背景会看不清白色图标，此时把颜色加深后再设置；4.4 以下不处理.
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        // A null activity also returns without changes.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared and the bar-background flag set, or setStatusBarColor
        // has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
            // The light flag is ORed into the current flags so the other system UI flags stay set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(darken(color));
        }
    }

    private static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the brightness drops to 80%; hue, saturation and alpha are kept. Pure white with V
        // 1.0 becomes V 0.8, a light grey.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
