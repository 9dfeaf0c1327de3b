package cn.rennetia.youxiang.common;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.ImageSetExpandActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge "imagelistener": a tap on an image of the page calls
 * {@code imagelistener.openImage(urls, index)} with the page's image addresses (comma separated)
 * and the tapped one's index, which opens the image viewer.
 */
public class ImageJumperJSI {

    public static final String name = "imagelistener";

    private final Activity activity;

    public ImageJumperJSI(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openImage(String urls, int index) {
        if (urls == null || urls.length() == 0) {
            return;
        }
        final List<ImageSetExpandActivity.ImageItem> items = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (url.trim().length() > 0) {
                items.add(new ImageSetExpandActivity.ImageItem(url.trim()));
            }
        }
        if (items.isEmpty()) {
            return;
        }
        final int selected = Math.max(0, Math.min(index, items.size() - 1));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageSetActivity.show(activity, items, selected);
            }
        });
    }
}
