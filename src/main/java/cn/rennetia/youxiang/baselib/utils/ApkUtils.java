package cn.rennetia.youxiang.baselib.utils;

/**
 * 更新包文件. 下载目录与安装沿用 {@link FileUtils}，这里只给出按版本号命名的文件名.
 */
public class ApkUtils extends FileUtils {

    /**
     * 例如版本 "2.0.1" 得到 "youxiang_2.0.1.apk".
     */
    public static String getApkFileName(String version) {
        return "youxiang_" + version + ".apk";
    }
}
