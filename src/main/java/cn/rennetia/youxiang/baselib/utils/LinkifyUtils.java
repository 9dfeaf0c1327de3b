package cn.rennetia.youxiang.baselib.utils;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * 文字中的网址转为可点击的链接.
 */
public class LinkifyUtils {

    /**
     * null 按 "" 处理.
     */
    public static CharSequence linkify(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        return spannable;
    }
}
