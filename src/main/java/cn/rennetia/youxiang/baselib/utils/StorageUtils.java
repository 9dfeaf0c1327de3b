/*
 * Reports whether external storage is mounted for reading and writing by comparing the platform
 * state with MEDIA_MOUNTED.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.os.Environment;

public class StorageUtils {

    /**
     * 存储是否已加载.
     *
     * @return Boolean
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        //判断SD卡是否存在，并能进行读写
        return state.equals(Environment.MEDIA_MOUNTED);
    }

}
