/*
 * Lets a host Activity or support Fragment take a photo with the camera, pick one from the
 * gallery, or crop an image, and passes the resulting file path and optional Bitmap to a CallBack.
 * Each fetch method builds an Intent and starts it with one of three request codes, and the host
 * must forward its onActivityResult calls to this helper's onActivityResult. mImageFile is shared
 * state across that round trip: it names the camera or crop output file and is read back when the
 * result arrives. A camera result can chain straight into a crop when a CropOption is set and
 * autoCropNeed is true.
 */
package cn.rennetia.youxiang.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.base.BindData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoFetchHelper {

    /**
     * The three request codes are 101, 102 and 103; onActivityResult uses them to tell which
     * launch a result belongs to.
     */
    private static final int GET_IMAGE_BY_CAMERA = 101;
    private static final int GET_IMAGE_BY_GALLERY = GET_IMAGE_BY_CAMERA + 1;
    private static final int GET_IMAGE_BY_CROP = GET_IMAGE_BY_GALLERY + 1;

    public interface CallBack {
        /**
         * 获取图片回调
         *
         * @param path    图片路径
         * @param bitmap  图片bitmap
         * @param cropped 是否已经截取过了
         */
        void onPhotoFetchComplete(String path, Bitmap bitmap, boolean cropped);
    }

    /**
     * Builder of crop extras for initialCorpIntent; aspect and output sizes default to 0, scale to
     * true and returnData to false.
     */
    public static class CropOption {

        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;
        private boolean returnData = false;
        private boolean scale = true;

        /**
         * 设置裁剪比例
         *
         * @param aspectX px
         * @param aspectY px
         */
        public CropOption aspect(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        /**
         * 设置输出图片大小
         *
         * @param width  px
         * @param height px
         */
        public CropOption outputSize(int width, int height) {
            this.outputX = width;
            this.outputY = height;
            return this;
        }

        /**
         * 是否返回bitmap
         */
        public CropOption returnData(boolean returnData) {
            this.returnData = returnData;
            return this;
        }

        /**
         * 是否等比缩放
         */
        public CropOption scale(boolean scale) {
            this.scale = scale;
            return this;
        }
    }

    public interface FileNameGetter {
        String getName();
    }

    /**
     * Directory for camera and crop output files; both constructors point it at youxiang2/output
     * under external storage until setExtraOutputDir replaces it.
     */
    private String pathExtraOutput = "";
    private CallBack mCallBack;
    private Activity activity;
    private Fragment fragment;
    /**
     * Set just before a camera or crop launch and read back in onActivityResult, so it must still
     * hold the same file when the result arrives. A host that can be recreated meanwhile saves it
     * with DataBinder.save and binds it into its new helper with DataBinder.bind.
     */
    @BindData("photo_fetch_image_file") private File mImageFile;
    private CropOption mCropOption = null;

    /**
     * Activity is preferred; otherwise the fragment's context is used, which getUrlFromFile needs
     * for FileProvider.
     */
    public Context getContext() {
        return activity != null ? activity : fragment.getContext();
    }

    /**
     * If neither host was set, because a constructor got null, the Intent is dropped without any
     * error.
     */
    private void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private ContentResolver getContentResolver() {
        return activity != null ? activity.getContentResolver() : fragment.getActivity().getContentResolver();
    }

    /**
     * FileProvider.getUriForFile only accepts an authority that is declared by a provider in the
     * app manifest.
     */
    private String authority = "cn.rennetia.youxiang.fileProvider";

    /**
     * When true, gallery picks carry crop extras, and a camera result is followed by a crop if a
     * CropOption is also set.
     */
    private boolean autoCropNeed = true;

    public void setAutoCropNeed(boolean autoCropNeed) {
        this.autoCropNeed = autoCropNeed;
    }

    /**
     * 配置裁剪参数
     */
    public void setCropOption(CropOption mCropOption) {
        this.mCropOption = mCropOption;
    }

    /**
     * Names have one-second resolution, so two captures within the same second get the same file
     * name.
     */
    private FileNameGetter fileNameGetter = new FileNameGetter() {
        @Override
        public String getName() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            return sdf.format(new Date()) + ".jpg";
        }
    };

    /**
     * 自定义生成的图片名 默认 yyyyMMdd_HHmmss.jpg
     */
    public void setFileNameGetter(FileNameGetter fileNameGetter) {
        this.fileNameGetter = fileNameGetter;
    }

    /**
     * @param outputPath 输出目录，传入文件时取其所在目录
     */
    public void setExtraOutputDir(String outputPath) {
        File file = new File(outputPath);
        if (file.isFile()) {
            pathExtraOutput = file.getParent();
        } else {
            if (!file.exists()) {
                file.mkdirs();
            }
            pathExtraOutput = file.getAbsolutePath();
        }
    }

    public PhotoFetchHelper(Activity activity, CallBack listener) {
        this.mCallBack = listener;
        this.activity = activity;
        pathExtraOutput = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2/output";
    }

    public PhotoFetchHelper(Fragment fragment, CallBack listener) {
        this.mCallBack = listener;
        this.fragment = fragment;
        pathExtraOutput = Environment.getExternalStorageDirectory().getAbsolutePath() + "/youxiang2/output";
    }

    /**
     * [拍照获取图片]
     */
    public void fetchImageByCamera() {
        // An empty output path throws a NullPointerException that reaches the caller, a failed
        // mkdirs is only printed, and a missing camera app is ignored without any message.
        try {
            try {
                if (TextUtils.isEmpty(pathExtraOutput)) {
                    throw new NullPointerException("ExtraOutput path is empty.");
                }
                File dir = new File(pathExtraOutput);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("创建文件夹失败：" + dir.getAbsolutePath());
                }
                // Set before launching so that onActivityResult can find the photo later, since
                // the camera writes to this file and does not return a path.
                mImageFile = new File(pathExtraOutput, fileNameGetter.getName());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                Uri imageUri = getUrlFromFile(mImageFile);
                Log.i("", imageUri.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // From Android N the URI is a FileProvider content URI, and the camera app can
                // only write to it with these grants.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
            } catch (ActivityNotFoundException e) {
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * [从相册获取图片]
     */
    public void fetchImageByGallery() {
        // With a null mCropOption, initialCorpIntent returns the plain pick Intent, so no crop
        // extras and no output file are added.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (autoCropNeed) {
            intent = initialCorpIntent(intent, mCropOption);
        }
        startActivityForResult(intent, GET_IMAGE_BY_GALLERY);
    }

    /**
     * [大图裁切]
     */
    public void startCropImage(String filePath, CropOption corpOption) {
        // Accepts any file path; on Android N and up the file must lie where the FileProvider
        // authority can map it.
        File file = new File(filePath);
        Uri uri = getUrlFromFile(file);
        startCropImageInternal(uri, corpOption);
    }

    /**
     * [大图裁切]
     */
    private void startCropImageInternal(Uri uri, CropOption corpOption) {

        try {
            Log.i("", "startCropImage------------");
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // Cleared so that, when corpOption is null, onActivityResult takes the path from the
            // returned URI rather than from a stale file.
            mImageFile = null;
            intent = initialCorpIntent(intent, corpOption);

            startActivityForResult(intent, GET_IMAGE_BY_CROP);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Adds crop extras only when corpOption is non-null; in that case it also sets mImageFile to a
     * fresh file named by fileNameGetter and passes it as EXTRA_OUTPUT through a plain file URI.
     */
    private Intent initialCorpIntent(Intent intent, CropOption corpOption) {
        if (corpOption != null) {
            Log.i("", "" + corpOption.toString());
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", corpOption.aspectX);
            intent.putExtra("aspectY", corpOption.aspectY);
            intent.putExtra("scale", corpOption.scale);
            // Example: outputSize(0, 300) sends no outputX or outputY and forces returnData to
            // false on the option object itself, so later uses of the same option keep false.
            if (corpOption.outputX > 0 && corpOption.outputY > 0) {
                intent.putExtra("outputX", corpOption.outputX);
                intent.putExtra("outputY", corpOption.outputY);
            } else {
                corpOption.returnData = false;
            }

            intent.putExtra("return-data", corpOption.returnData);
            new File(pathExtraOutput).mkdirs();
            mImageFile = new File(pathExtraOutput, fileNameGetter.getName());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
        }
        return intent;
    }

    /**
     * [根据Uri获取图片路径]
     */
    private String getImagePathFromUri(Uri uri) {
        // A URI with no scheme or a file scheme gives its path; a content URI gives the DATA
        // column of the first row. Any other scheme, a null URI or an empty cursor gives null.
        String result = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                result = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                result = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (idx > -1) {
                            result = cursor.getString(idx);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Returns null for a null file; otherwise a FileProvider content URI on Android N and up, and
     * a file URI below that.
     */
    private Uri getUrlFromFile(File file) {
        if (file == null) return null;
        Uri result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            result = FileProvider.getUriForFile(getContext(), authority, file);

        } else {

            result = Uri.fromFile(file);
        }
        Log.i("", result.toString());
        return result;
    }

    /**
     * [获取图片回调处理]
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. The crop source URI is built from mImageFile before
        // startCropImageInternal replaces mImageFile with the crop output file.
        if (requestCode == GET_IMAGE_BY_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mCropOption != null && autoCropNeed) {
                startCropImageInternal(getUrlFromFile(mImageFile), mCropOption);
            } else {
                mCallBack.onPhotoFetchComplete(mImageFile.getAbsolutePath(), null, false);
            }
        } else if (requestCode == GET_IMAGE_BY_GALLERY && data != null) {
            String srcPath = null;

            if (data.getData() != null) {
                srcPath = getImagePathFromUri(data.getData());
            } else {
                srcPath = mImageFile.getAbsolutePath();
            }

            Log.i("", srcPath + "");
            Bitmap bitmap = data.getParcelableExtra("data");
            // This flag reflects the current settings, not whether the picker actually cropped.
            boolean cropped = (autoCropNeed && mCropOption != null);
            mCallBack.onPhotoFetchComplete(srcPath, bitmap, cropped);
        } else if (requestCode == GET_IMAGE_BY_CROP && data != null) {
            Bitmap bitmap = data.getParcelableExtra("data");
            // A non-null mImageFile means initialCorpIntent chose the output file; otherwise the
            // path is resolved from the URI the crop activity returned.
            String path = mImageFile != null ? mImageFile.getAbsolutePath() : getImagePathFromUri(data.getData());
            mCallBack.onPhotoFetchComplete(path, bitmap, true);
        }
    }
}
