/*
 * Reads pixel density and width from the context's display metrics for sizing layouts.
 */
package cn.rennetia.youxiang.ui.shop.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenSizeUtil {

    /**
     * dp 转 px，四舍五入到整数像素；例如密度 2 时 24dp 为 48px。
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // density 1.5 and 15dp give 22.5, which becomes 23.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
