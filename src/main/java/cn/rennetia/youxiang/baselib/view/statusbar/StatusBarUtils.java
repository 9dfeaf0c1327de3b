/*
 * Two static setups for the status bar; both return early for a null activity or below API 21.
 * setStatusBarColor paints a solid color darkened by calculateStatusColor. setImmersiveStatusBar
 * makes the bar transparent, lays the content under it, and can pad a top view by the status bar
 * height from ScreenUtils.
 */
package cn.rennetia.youxiang.baselib.view.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.rennetia.youxiang.baselib.utils.ScreenUtils;

/**
 * 状态栏颜色与沉浸式状态栏. 5.0 以下不处理.
 */
public class StatusBarUtils {

    /**
     * 设置状态栏颜色. alpha 是叠加在颜色上的黑色透明度（0-255），0 即原色，越大越暗.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status must be cleared and bar backgrounds requested for the color set below
        // to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, alpha));
    }

    /**
     * 沉浸式状态栏：状态栏透明，页面内容延伸到状态栏下面.
     * topView 不为 null 时给它加上状态栏高度的上内边距，使其内容不被状态栏遮住.
     */
    public static void setImmersiveStatusBar(Activity activity, View topView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the insets
        // steady when system bars hide or show. The existing flags are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (topView != null) {
            // Adds to the current top padding, so a second call on the same view pads it twice.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + ScreenUtils.getStatusBarHeight(activity),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Blends the color with black: each channel is multiplied by 1 - alpha/255 and rounded.
        // Example: 0xFF8040 with alpha 51 gives factor 0.8 and channels 204, 102, 51.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // Color.rgb makes the result fully opaque, whatever the input alpha.
        return Color.rgb(red, green, blue);
    }
}
