package cn.rennetia.youxiang.common;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.share.ShareDialog;

/**
 * Bridge "app" for the activity pages of the web server.
 * <p>
 * The page calls: {@code app.setShareBtnVisible(bool)} to show the share button of the title bar;
 * {@code app.share(url, title, imageUrl, description)} with what the share button shares;
 * {@code app.getMember()} for the login state ("" when logged out, else "uid,token"); and
 * {@code app.login()}, which opens the login screen for request 1000. The app calls the page's
 * {@code onShareBtnClicked()} when the share button is pressed and {@code setMember(uid, token)}
 * after a login.
 */
public class AppJSI {

    public static final String name = "app";

    public interface OnShareBtnVisibleChangedListener {
        void OnShareBtnVisibleChanged(boolean visible);
    }

    private final Activity activity;
    private String shareUrl;
    private String shareTitle;
    private String shareImageUrl;
    private String shareDescription;

    public AppJSI(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void setShareBtnVisible(final boolean visible) {
        if (activity instanceof OnShareBtnVisibleChangedListener) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((OnShareBtnVisibleChangedListener) activity).OnShareBtnVisibleChanged(visible);
                }
            });
        }
    }

    @JavascriptInterface
    public void share(String url, String title, String imageUrl, String description) {
        shareUrl = url;
        shareTitle = title;
        shareImageUrl = imageUrl;
        shareDescription = description;
        setShareBtnVisible(url != null && url.length() > 0);
    }

    @JavascriptInterface
    public String getMember() {
        if (!AccountManager.isLogin()) {
            return "";
        }
        return AccountManager.getUid() + "," + AccountManager.getToken();
    }

    @JavascriptInterface
    public void login() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(new Intent(activity, LoginActivity.class), BaseActivity.REQUEST_CODE_LOGIN);
            }
        });
    }

    /**
     * The share button was pressed: shares what the page set, and tells the page.
     */
    public void onShareBtnClicked(WebView webView) {
        webView.loadUrl("javascript:if(window.onShareBtnClicked){onShareBtnClicked();}");
        if (shareUrl != null && shareUrl.length() > 0) {
            ShareDialog dialog = new ShareDialog(activity);
            dialog.setShareHtmlUrlForRequestBack(shareUrl, shareTitle, shareImageUrl, shareDescription);
            dialog.show();
        }
    }

    /**
     * Hands the login to the page after the login screen returned.
     */
    public void setMember(WebView webView) {
        if (AccountManager.isLogin()) {
            webView.loadUrl("javascript:if(window.setMember){setMember('" + AccountManager.getUid() + "','"
                    + AccountManager.getToken() + "');}");
        }
    }
}
