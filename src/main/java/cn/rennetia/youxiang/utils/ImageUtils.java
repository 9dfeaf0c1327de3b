/*
 * Reads an image file's pixel width and height by decoding only its header, and keeps them in
 * fields that the getters return until the next measurement.
 */
package cn.rennetia.youxiang.utils;

import android.graphics.BitmapFactory;

/**
 * 读取图片文件的像素尺寸（只解码边界，不载入图片）.
 */
public class ImageUtils {

    private int width;
    private int heigh;

    /**
     * 文件不是图片或不存在时，宽高为 -1.
     */
    public void measureImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With only bounds decoded, decodeFile allocates no bitmap and fills just the out fields.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        heigh = options.outHeight;
    }

    /**
     * Returns 0 until measureImageSize has been called.
     */
    public int getWidth() {
        return width;
    }

    public int getHeigh() {
        return heigh;
    }
}
