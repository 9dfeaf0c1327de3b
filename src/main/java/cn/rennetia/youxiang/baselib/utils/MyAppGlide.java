package cn.rennetia.youxiang.baselib.utils;

public class MyAppGlide extends com.bumptech.glide.module.AppGlideModule {
    /**
     * isManifestParsingEnabled() is overridden to always return false; everything else is inherited
     * unchanged.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
