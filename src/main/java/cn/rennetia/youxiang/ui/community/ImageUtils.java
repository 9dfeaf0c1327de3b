/*
 * Turns an image picked from the gallery into a size-limited JPEG file in the app's external cache
 * directory. setImageFromResult resolves the picked URI to a file path through MediaStore.
 * doCompress then decodes it downsampled toward a 1500 pixel box and retries smaller on
 * OutOfMemoryError. compress lowers JPEG quality in steps until the bytes fit 500 KB and saves the
 * result under a time-based name. Also offers a PNG byte encoder and a fixed camera cache file.
 */
package cn.rennetia.youxiang.ui.community;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import cn.rennetia.youxiang.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageUtils {

    /**
     * Request code for the gallery pick; setImageFromResult handles only this code and returns
     * null for any other.
     */
    public static final int REQUEST_GALLERY = 10;

    /**
     * 将图片转换成字节数组
     *
     * @param bmp
     * @return
     */
    public static byte[] bitmapConvertByte(@NonNull Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**********************************************************
     * 获取系统相机的缓存路径
     *
     * @param context
     * @return
     */
    public static String getCameraCachePath(Context context) {
        File rootFile = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so callers get a
        // null path then.
        if (rootFile != null) {
            return rootFile.getAbsolutePath();
        }

        return null;
    }

    /**
     * 获取摄像机源缓存文件，如果没有就创建
     *
     * @param context
     * @return
     */
    public static File getCameraCache(Context context) {
        File file = null;
        try {
            // The same fixed file name is reused, and the file is created only if it does not
            // exist yet.
            file = new File(getCameraCachePath(context) + "/camera_source_cache.png");
            if (!FileUtils.exists(file)) {
                file.createNewFile();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // An IOException during creation makes the method return null.
            file = null;
        }


        return file;
    }

    /**
     * @param context
     * @param resultId 选择范围 当前是相册选择的回调id
     * @param data 共过的意图数据
     * @return
     */
    public static String setImageFromResult(Context context, int resultId, Intent data) {
        String filePath = null;
        final String[] proj = {MediaStore.Images.Media.DATA};
        switch (resultId) {

            case REQUEST_GALLERY:
                // Queries only the DATA column, which holds the file-system path of the picked
                // image.
                Cursor cursor = context.getContentResolver().query(data.getData(), proj, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.moveToFirst();
                        // 获取字段在cursor中的索引值
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // A null path skips compression; otherwise the returned path is that of
                        // the compressed copy, not the original.
                        File file = path == null ? null : doCompress(context, path);
                        filePath = file == null ? null : file.getAbsolutePath();
                    }
                } finally {
                    FileUtils.closeIO(cursor);
                }

                break;

        }

        return filePath;
    }


    @NonNull
    private static File doCompress(Context context, String path) {
        // This is the decode box; a 4000x3000 photo gets inSampleSize 3, since 4000/1500 rounds to
        // 3 and 3000/1500 is 2.
        int inSize = 1500;
        return doCompress(path, getCameraCachePath(context),
                         inSize, inSize);
    }

    /**
     * 对图片进行压缩处理，出现内存不足的情况可以缩小inSize进行重试
     *
     * @param path
     * @param targerPath
     * @param inWidth
     * @param inHeight
     * @return
     */
    public static File doCompress(String path, String targerPath, int inWidth, int inHeight) {
        File file = null;
        try {
            Bitmap bitmap = decodeSampledBitmapFromFile(path, inWidth, inHeight);
            File in_file = new File(path);
            //进行压缩,保存到目标路径中
            file = ImageUtils.compress(bitmap, 500, targerPath);
        } catch (OutOfMemoryError e) {
            //继续降低分辨率，重试
            inWidth -= 300;
            // Each retry shrinks the box by 300 px, for example 1500 to 1200, which can raise the
            // sample size and lower memory use.
            inHeight -= 300;
            file = doCompress(path, targerPath, inWidth, inHeight);
        }
        return file;
    }

    /**
     * 对Bitmap进行质量压缩
     */
    public static File compress(Bitmap image, int targetSize, String dstPath) throws OutOfMemoryError {
        File file = null;
        if (null == image || image.isRecycled()) {
            return null;
        }
        // A size of zero or less is refused before any encoding.
        if (targetSize <= 0) {
            throw new IllegalArgumentException("the targetSize can not be less than 0");
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // targetSize 500 gives a limit of 512000 bytes.
            long target_size = targetSize * 1024;// kb转换为字节
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);    //声明为jpg格式
            byte[] bytes = baos.toByteArray();
            // Each pass re-encodes the original bitmap at 5 points lower quality (100, 95, 90 and
            // so on) until the bytes fit the limit.
            while (bytes.length > target_size) {   //循环判断压缩后图片是否大于目标大小,大于继续压缩
                options -= 5;               //每次都减少5
                baos.reset();               // 重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                bytes = baos.toByteArray();
            }
            // The bitmap is recycled here, so callers must not use it after a successful compress.
            image.recycle();
            baos.close();

            // Names the output after the current time in milliseconds with a .jpg extension.
            String name = System.currentTimeMillis() + ".jpg";//生成新的名字
            file = FileUtils.saveFile(bytes, dstPath, name);

        } catch (IOException e) {
            // An IOException leaves file null, so the caller gets null.
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 力求在内存上不会发生OOM。缩小图片展示大小，Bitmap#inSampleSize
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int srcWidth, int srcHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // 等比例压缩的最大倍数，比如2，宽高都会降低2倍
        options.inSampleSize = calculateInSampleSize(options, srcWidth, srcHeight);
        // 然后将inJustDecodeBounds设置为 false，再解析一次
        options.inJustDecodeBounds = false;
        // The second decode returns the bitmap scaled down by inSampleSize; if the file can't be
        // decoded it returns null, which compress turns into a null result.
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 计算等比例压缩的最大倍数，比如2，宽高都会降低2倍
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        // 计算高度和宽度比例
        if (width > reqWidth && height > reqHeight) {

            final int heightRatio = Math.round((float) height / reqHeight);

            final int widthRatio = Math.round((float) width / reqWidth);

            // The larger ratio is taken, so the side that overshoots most sets the factor; the
            // decoder may round it down to a power of two, so 3 decodes like 2.
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }
}
