/*
 * Measures and empties the app's storage. getCacheSize sums the byte sizes of five locations and
 * formats the total. The five are a youxiang2 folder on external storage, the internal cache and
 * files directories, the external cache directory, and the databases directory beside the files
 * directory. cleanCache hands the same five locations to FileUtils.delete. Neither method keeps
 * state; the only shared value is the external path, fixed when the class loads.
 */
package cn.rennetia.youxiang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import cn.rennetia.youxiang.common.AccountManager;

import java.io.File;

public class CacheCleanUtils {

    /**
     * Resolved once, at class load, from the primary external storage root, so the path never
     * follows a later change of that root.
     */
    private static final String EXTERNAL_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2";

    /**
     * 清理所有缓存
     */
    public static void cleanCache(Context context) {
        // Each step targets a different directory, so their order does not matter. A location that
        // does not exist is skipped by the existence check in FileUtils.delete.
        cleanInternalCache(context);
        cleanInternalFiles(context);
        cleanExternalCache(context);
        cleanDatabase(context);
        cleanExtraStorage(context);
    }

    /**
     * 获取应用所有缓存的大小
     */
    public static String getCacheSize(Context context) {
        long cacheLength = 0;
        cacheLength += getDirLength(new File(EXTERNAL_PATH));
        cacheLength += getDirLength(context.getCacheDir());
        cacheLength += getDirLength(context.getFilesDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so that directory
        // is only measured when present.
        if (context.getExternalCacheDir() != null) {
            cacheLength += getDirLength(context.getExternalCacheDir());
        }
        // The databases directory is found as a sibling of the files directory, under the app's
        // data directory.
        cacheLength += getDirLength(new File(context.getFilesDir().getParent() + "/databases"));
        return byte2FitMemorySize(cacheLength);
    }

    /**
     * Recursively sums the lengths of every file below dir. Returns -1 when dir is not a directory
     * (missing, or a plain file). Returns 0 for an empty directory, or when listFiles gives null
     * on an I/O error.
     */
    public static long getDirLength(File dir) {
        long len = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        len += getDirLength(file);
                    } else {
                        len += file.length();
                    }
                }
            }
        } else {
            len = -1;
        }
        return len;
    }

    @SuppressLint("DefaultLocale")
    private static String byte2FitMemorySize(final long byteNum) {
        // Picks the largest unit the value reaches, with 1024 as the step. For example, 1536 bytes
        // gives 1536 / 1024 = 1.5, printed as "1.5KB", and 500 bytes prints as "500.0B".
        if (byteNum < 1024) {
            // negative sizes are shown as 0
            return String.format("%.1fB", (byteNum < 0 ? 0 : byteNum) + 0.0005);
        } else if (byteNum < 1048576) {
            return String.format("%.1fKB", (double) byteNum / 1024 + 0.0005);
        } else if (byteNum < 1073741824) {
            return String.format("%.1fMB", (double) byteNum / 1048576 + 0.0005);
        } else {
            return String.format("%.1fGB", (double) byteNum / 1073741824 + 0.0005);
        }
    }

    /**
     * 清除/data/data//cache 目录
     */
    private static void cleanInternalCache(Context context) {
        // 清除应用缓存
        delete(context.getCacheDir());
    }

    /**
     * 清除/data/data//files 目录
     */
    private static void cleanInternalFiles(Context context) {
        // 清除应用文件
        delete(context.getFilesDir());
    }

    /**
     * 清除/sdcard/Android/data//cache 目录
     */
    private static void cleanExternalCache(Context context) {
        // 清除外部缓存
        delete(context.getExternalCacheDir());
    }

    /**
     * 删除数据库 /data/data//databases
     */
    private static void cleanDatabase(Context context) {
        // 清除数据库缓存
        delete(context.getFilesDir().getParent() + "/databases");
    }

    /**
     * 删除/data/data//shared_prefs 目录下的sp文件
     */
    private static void cleanSharedPreference(Context context) {
        // 清除sp
        AccountManager.cleanAccount();
        // shared_prefs is located the same way as databases, beside the files directory.
        delete(context.getFilesDir().getParent() + "/shared_prefs");
    }

    /**
     * 清除额外的媒体文件，包括图片语音等
     */
    private static void cleanExtraStorage(Context context) {
        // 清除额外的媒体文件
        delete(EXTERNAL_PATH);
    }

    private static void delete(String dirPath) {
        FileUtils.delete(dirPath);
    }

    private static void delete(File dir) {
        FileUtils.delete(dir);
    }

}
