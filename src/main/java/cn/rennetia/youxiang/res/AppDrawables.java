/*
 * Gathers app drawable ids in one place; the class cannot be instantiated.
 */
package cn.rennetia.youxiang.res;

import cn.rennetia.youxiang.R;

/**
 * 应用的 drawable id.
 */
public final class AppDrawables {

    private AppDrawables() {
    }

    public static final class icons {
        public static final int ic_launcher = R.drawable.ic_launcher;
    }
}
