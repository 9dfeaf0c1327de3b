/*
 * Loads the bundled font assets on demand and applies them to TextViews. Codes 1 to 5 select a
 * font, and each Typeface is created once and kept in a static array shared across the process.
 */
package cn.rennetia.youxiang.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

public class TypefaceUtil {

    //黑体
    public final static int FZLT_HEI = 0x01;
    public final static int FZLT_XIHEI = 0x02;
    public final static int FZLT_ZHONGHEI = 0x03;
    public final static int FZLT_DAHEI = 0x04;
    public final static int XWC_DAHEI = 0x05;

    /**
     * Slot typecode - 1 holds the font for each code; for example XWC_DAHEI (5) uses slot 4.
     */
    private static final Typeface[] typefaces = new Typeface[5];

    /**
     * Leaves the view unchanged for an unknown code.
     */
    public static final void setTypeface(@NonNull TextView view, int typecode) {
        final Typeface typeface = getTypeface(view.getContext(), typecode);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public static final Typeface getTypeface(Context context, int typecode) {

        // Codes outside 1 to 5 return null before the cache is indexed, which keeps the index in
        // bounds.
        if (typecode < 0x01 || typecode > 0x05) {
            return null;
        }
        if (TypefaceUtil.typefaces[typecode - 1] == null) {
            String fontName;
            switch (typecode) {
                case TypefaceUtil.FZLT_HEI:
                    fontName = "fonts/FangZhengLanTingHei.TTF";
                    break;
                case TypefaceUtil.FZLT_XIHEI:
                    fontName = "fonts/FangZhengLanTingXiHei.TTF";
                    break;
                case TypefaceUtil.FZLT_ZHONGHEI:
                    fontName = "fonts/FangZhengLanTingZhongHei.TTF";
                    break;
                case TypefaceUtil.FZLT_DAHEI:
                    fontName = "fonts/FangZhengLanTingDaHei.TTF";
                    break;
                case TypefaceUtil.XWC_DAHEI:
                    fontName = "fonts/XWC.TTF";
                    break;
                default:
                    return null;
            }
            // Created from the Context's assets only on the first request for this code, and
            // reused after that.
            TypefaceUtil.typefaces[typecode - 1] = Typeface.createFromAsset(context.getAssets(), fontName);
        }
        return TypefaceUtil.typefaces[typecode - 1];
    }
}
