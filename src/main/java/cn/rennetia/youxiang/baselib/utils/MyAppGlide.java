package cn.rennetia.youxiang.baselib.utils;

public class MyAppGlide extends com.bumptech.glide.e.a_2 {
    /**
     * a() is overridden to always return false; everything else is inherited unchanged.
     */
    @Override
    public boolean a() {
        return false;
    }
}
