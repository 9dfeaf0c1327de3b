/*
 * Sets up the platform WebView the same way from all three constructors and forwards
 * WebChromeClient progress to a single optional listener.
 */
package cn.rennetia.youxiang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript and DOM storage on, links opened in place, and loading progress passed
 * to an {@link OnProgressChangedListener}.
 */
public class CustomWebView extends WebView {

    /**
     * Receives page load progress from 0 to 100 together with the view that reports it.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Null by default; progress then gets only the default WebChromeClient handling.
     */
    private OnProgressChangedListener onProgressChangedListener;

    public CustomWebView(Context context) {
        super(context);
        initial();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initial() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, pages use their viewport width and are zoomed out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading in this same view and returning true stops the system from handing links
                // to a browser.
                view.loadUrl(url);
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The listener is read on each callback, so one set after loading has started
                // still receives later progress.
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }
}
