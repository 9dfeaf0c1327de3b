package cn.rennetia.youxiang.net;

import android.content.Context;

/**
 * 按名字查找资源 id，如天气图标 "h_1"、"w_1".
 */
public class ResourceLookup {

    /**
     * 本应用里名为 name 的 drawable 的 id，找不到时返回 0.
     */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
