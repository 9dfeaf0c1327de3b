package cn.rennetia.youxiang.baselib.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：内部缓存目录 /data/data/包名/cache 和外部缓存目录 Android/data/包名/cache.
 */
public class CacheUtils {

    /**
     * 删除两个缓存目录下的全部内容，目录本身保留.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * 两个缓存目录的总大小，按 1024 进位显示，如 "0.0B"、"1.5KB"、"12.3MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024d);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", size / (1024d * 1024));
        }
        return String.format(Locale.getDefault(), "%.1fGB", size / (1024d * 1024 * 1024));
    }
}
