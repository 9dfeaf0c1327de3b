package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;

/**
 * 屏幕宽度、密度与 dp 换算.
 */
public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 四舍五入到整数像素，负值同样换算.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * getDensity(context));
    }
}
