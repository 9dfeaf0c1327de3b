package cn.rennetia.youxiang.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载，交给 Glide. 占位图与出错图是资源id（drawable 或 color），0 表示不设置.
 * context 为 null、Activity 已销毁或 ImageView 为 null 时不加载.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        into(context, url, imageView, 0, 0);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder, int error) {
        into(context, url, imageView, placeholder, error);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        into(context, url, imageView, 0, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        into(context, url, imageView, placeholder, error);
    }

    public static void loadImage(Context context, File file, ImageView imageView, int placeholder, int error) {
        into(context, file, imageView, placeholder, error);
    }

    public static void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholder, int error) {
        into(context, url, imageView, placeholder, error);
    }

    public static void display(Context context, String url, ImageView imageView) {
        into(context, url, imageView, 0, 0);
    }

    public static void display(Context context, String url, ImageView imageView, int placeholder, int error) {
        into(context, url, imageView, placeholder, error);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        into(context, url, imageView, placeholder, error);
    }

    public static void displayFile(Context context, File file, ImageView imageView, int placeholder, int error) {
        into(context, file, imageView, placeholder, error);
    }

    public static void loadUrl(Context context, String url, ImageView imageView, int placeholder, int error) {
        into(context, url, imageView, placeholder, error);
    }

    public static void loadFile(Context context, File file, ImageView imageView, int placeholder, int error) {
        into(context, file, imageView, placeholder, error);
    }

    public static void loadDrawable(Context context, int drawableId, ImageView imageView) {
        into(context, drawableId, imageView, 0, 0);
    }

    private static void into(Context context, Object model, ImageView imageView, int placeholder, int error) {
        if (context == null || imageView == null || isDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    private static boolean isDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
        }
        return false;
    }
}
