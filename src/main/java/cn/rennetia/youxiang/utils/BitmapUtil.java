/*
 * Shrinks an image for upload in two stages. It first decodes with a power-of-two sample size,
 * then scales exactly so the longer side is at most MAX_SIDE. The result is written as JPEG at
 * QUALITY into a new file. Undecodable input and write errors return the source file instead.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 把 srcPath 的图片缩到长边不超过 1280 像素，以 JPEG 存进文件夹 dir（不存在时创建），返回新文件.
     * 图片无法解码或写不进时返回原文件.
     */
    public static File doCompress(Context context, String srcPath, String dir) {
        File src = new File(srcPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options, with no pixels. An
        // unreadable file leaves the sizes non-positive and returns below.
        BitmapFactory.decodeFile(srcPath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            return src;
        }
        int sample = 1;
        // Doubles the sample while the halved size still reaches MAX_SIDE, so decoding never drops
        // below it. For example, a 4000x3000 image stops at sample 2, decodes near 2000x1500, and
        // is then scaled by 0.64 to 1280x960.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return src;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled here
            // because it is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The file is named by the current time in milliseconds.
        File out = new File(folder, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            return src;
        } finally {
            // Runs on success and failure alike, so the bitmap is recycled once the JPEG is
            // written.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
