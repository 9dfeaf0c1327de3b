/*
 * Builds a configured WebView, a WebViewClient and a WebChromeClient for it, and forwards resume,
 * pause and teardown to it. The caller creates the view with createWebView, attaches the two
 * clients, adds the view to a container, and then calls resume, pause and finally destroyWebView.
 * Both clients may share one TitleHelper, because both send page titles through showTitle. The
 * class keeps no state, so one instance from create() can serve any number of views.
 */
package cn.rennetia.youxiang.baselib.web;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.rennetia.youxiang.baselib.view.title.TitleHelper;

/**
 * 在代码里创建通用 WebView 及其客户端，并跟随页面生命周期暂停、恢复和销毁.
 * 用法：WebViewHelper.create().createWebView(...)，创建后由调用方加入容器.
 */
public class WebViewHelper {

    /**
     * Each call returns a fresh instance; with no fields, any instance behaves the same as any
     * other.
     */
    public static WebViewHelper create() {
        return new WebViewHelper();
    }

    /**
     * 新建一个打开 JavaScript、DOM 存储、UTF-8 编码并按屏幕宽度显示的 WebView.
     *
     * @param params           加入容器时使用的布局参数
     * @param downloadListener 页面请求下载时的处理，可为 null
     */
    public WebView createWebView(Activity activity, RelativeLayout.LayoutParams params, DownloadListener downloadListener) {
        WebView webView = new WebView(activity);
        webView.setLayoutParams(params);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and zooms out to fit the screen, so pages without a mobile viewport tag are not shown
        // cropped.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // When null, setDownloadListener is skipped and the view has no download handler.
        if (downloadListener != null) {
            webView.setDownloadListener(downloadListener);
        }
        return webView;
    }

    /**
     * 链接在本 WebView 内打开. titleBar 不为 null 时，页面加载完把页面标题显示为标题栏标题.
     */
    public WebViewClient createWebClient(final TitleHelper titleBar) {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of passing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getTitle() can still be the address when the page has no <title>; showTitle
                // filters that out.
                showTitle(titleBar, view.getTitle());
            }
        };
    }

    /**
     * 进度条显示加载进度，加载完成后隐藏. titleBar 不为 null 时显示收到的页面标题.
     */
    public WebChromeClient createChromeClient(final TitleHelper titleBar, final ProgressBar progressBar) {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    // Progress runs 0 to 100: 30 shows the bar at 30, and 100 hides it; a later
                    // value below 100 from a new load shows it again.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title can arrive here before onPageFinished; both paths go through showTitle,
                // so the last title that passes the filter stays.
                showTitle(titleBar, title);
            }
        };
    }

    /**
     * A null view is ignored, so callers can forward lifecycle calls even if the view was never
     * created.
     */
    public void resume(WebView webView) {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void pause(WebView webView) {
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * 从父容器移除并销毁. 之后不能再使用这个 webView.
     */
    public void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The view is detached before it is destroyed; a parent that is not a ViewGroup is left
        // alone.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // The load is stopped and child views are removed before destroy(), which must come last
        // because the view cannot be used after it.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * 没有 &lt;title&gt; 的页面会以地址作标题，这种标题不显示.
     */
    private static void showTitle(TitleHelper titleBar, String title) {
        if (titleBar != null && !TextUtils.isEmpty(title) && !title.contains("://") && !title.startsWith("data:")) {
            titleBar.setCenterText(title);
        }
    }
}
