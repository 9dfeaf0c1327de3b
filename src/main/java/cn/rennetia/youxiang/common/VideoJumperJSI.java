/*
 * Exposes playVideo to page JavaScript. Bridge calls arrive on a WebView background thread, so
 * after null and empty addresses are rejected, the screen start is posted to the UI thread.
 */
package cn.rennetia.youxiang.common;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.rennetia.youxiang.ui.share.VideoActivity;

/**
 * Bridge for videos of a page ("videohandler"): {@code videohandler.playVideo(url)} plays the
 * video full screen.
 */
public class VideoJumperJSI {

    private final Activity activity;

    public VideoJumperJSI(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void playVideo(final String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        // The activity must be started on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoActivity.start(activity, url);
            }
        });
    }
}
