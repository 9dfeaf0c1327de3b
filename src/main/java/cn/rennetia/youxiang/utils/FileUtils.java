/*
 * Small file helpers: writing a byte array to a named file, recursive deletion, a null-tolerant
 * existence check and a quiet close. saveFile and delete lean on closeIO and exists, and neither
 * throws on I/O failure; errors are only printed.
 */
package cn.rennetia.youxiang.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static File saveFile(byte[] fileData, String fileFolder, String fileName) {
        // Appends a separator unless the folder already ends in "/", so "a/b" and "a/b/" both
        // become "a/b/" before fileName is added.
        if (fileFolder.lastIndexOf("/") != fileFolder.length() - 1) {
            fileFolder = fileFolder + "/";
        }
        File file = new File(fileFolder + fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(fileData);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeIO(fileOutputStream);
        }
        // The File object is returned whether or not the write succeeded.
        return file;
    }

    public static void delete(String dir) {
        delete(new File(dir));
    }

    /**
     * Removes only regular files. A directory is descended into but is itself left in place, so
     * the folder tree remains, emptied. A null or nonexistent file does nothing.
     */
    public static void delete(File file) {
        if (exists(file)) {
            if (file.isDirectory()) {
                File[] childs = file.listFiles();

                if (childs != null) {
                    for (File child : childs) {
                        delete(child);
                    }
                }
            } else {
                file.delete();
            }
        }
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
