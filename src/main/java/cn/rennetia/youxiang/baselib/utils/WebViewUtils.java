/*
 * Two static helpers for WebViews that show HTML text: initWebView applies the settings once, and
 * loadContent wraps a fragment in a full page and loads it.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示服务器返回的 HTML 正文的 WebView 设置.
 */
public class WebViewUtils {

    /**
     * 打开 JavaScript 和 DOM 存储，UTF-8 编码，页面按屏幕宽度缩放，链接在本 WebView 内打开.
     *
     * @return 传入的同一个 webView
     */
    public static WebView initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The wide viewport plus overview mode fit the page to the screen width, and SINGLE_COLUMN
        // reflows the text into that width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A plain WebViewClient makes clicked links load in this WebView instead of leaving for an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    /**
     * 显示一段 HTML 正文. 图片宽度不超过屏幕，高度等比缩放. html 为 null 时显示空白.
     */
    public static void loadContent(WebView webView, String html) {
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\"/>"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative links and image paths in html have nothing to resolve
        // against, so only absolute URLs load.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
