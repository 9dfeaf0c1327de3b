/*
 * Static helpers that read app and device data through a Context, format distances, complete image
 * paths and draw a count badge. getDistance reuses getDistanceToUserString for its text.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Locale;

/**
 * 旧版界面共用的小工具：版本号、手机号校验、状态栏高度、距离文字、图片地址和数字角标.
 */
public class CommonUtils {

    /**
     * 服务器返回的相对图片路径的前缀
     */
    public static final String IMAGE_URL_PREFIX = "http://www.travelapp.example:8077/youxiang_upload";

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure gives 0 here and an empty name below, never an exception.
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean regexPhone(String phone) {
        // matches must cover the whole string: a 1, a digit from 3 to 9, then nine more digits, as
        // in "13912345678". Spaces or a leading +86 fail.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 状态栏高度（像素），取不到时为 0.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, and that selects 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 到用户的距离（米）写成 "850m" 或 "1.2km".
     */
    public static String getDistanceToUserString(Context context, long distance) {
        if (distance < 1000) {
            return distance + "m";
        }
        // Locale.US keeps a dot as the decimal separator. For example, 999 gives "999m" and 1240
        // gives "1.2km"; negative values take the metre branch.
        return String.format(Locale.US, "%.1fkm", distance / 1000f);
    }

    /**
     * 两点间的直线距离，写法同 {@link #getDistanceToUserString(Context, long)}.
     */
    public static String getDistance(Context context, double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        // The distance in metres lands in results[0] and is truncated toward zero by the long
        // cast.
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return getDistanceToUserString(context, (long) results[0]);
    }

    /**
     * 相对路径补上图片服务器前缀；完整地址和空值原样返回.
     */
    public static String ensureImageUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // A slash is added only when missing, so "a.jpg" and "/a.jpg" both become the prefix plus
        // "/a.jpg".
        return IMAGE_URL_PREFIX + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * 红底白字的圆形数字角标，超过 99 显示 "99+".
     */
    public static Bitmap getNumberDrawable(Context context, int number) {
        // The badge height is 16dp in pixels, for example 32 at density 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        String text = number > 99 ? "99+" : String.valueOf(number);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // Three-character text uses a smaller size so that "99+" fits.
        textPaint.setTextSize(size * (text.length() > 2 ? 0.5f : 0.65f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The width is at least the height, which gives a circle for short text. Wider text adds
        // half the height as padding and makes a pill.
        int width = Math.max(size, (int) textPaint.measureText(text) + size / 2);
        Bitmap bitmap = Bitmap.createBitmap(width, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(0xffff4a4a);
        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect(new android.graphics.RectF(0, 0, width, size), size / 2f, size / 2f, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the midpoint of ascent and descent from the centre line centres the glyphs
        // vertically.
        canvas.drawText(text, width / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        return bitmap;
    }
}
