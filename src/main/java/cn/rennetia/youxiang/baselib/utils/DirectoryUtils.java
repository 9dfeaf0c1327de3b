package cn.rennetia.youxiang.baselib.utils;

import java.io.File;

/**
 * 目录操作.
 */
public class DirectoryUtils {

    /**
     * 目录不存在时逐级创建. 返回目录最终是否存在.
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
