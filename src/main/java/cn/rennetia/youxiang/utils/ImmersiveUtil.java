/*
 * Switches the status bar icons between dark and light. It first tries a vendor window flag looked
 * up by reflection and, when that lookup or call fails, uses the platform light-status-bar flag.
 */
package cn.rennetia.youxiang.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 小米（MIUI）状态栏深色图标.
 */
public class ImmersiveUtil {

    /**
     * dark 为 true 时状态栏图标和文字为深色. MIUI 用它自己的窗口标志；不是 MIUI 时在 6.0 起用系统的浅色状态栏标志.
     * 返回 MIUI 标志是否设置成功.
     */
    public static boolean setMIUIStatusBarDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            // Where this class does not exist, forName throws and control falls to the catch
            // block.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlagsMethod = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so only the dark-mode bit is set or cleared and
            // other extra flags keep their values.
            setExtraFlagsMethod.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            // Below API 23 nothing changes. The current visibility flags are read first so that
            // only the light-status-bar bit is toggled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            return false;
        }
    }
}
