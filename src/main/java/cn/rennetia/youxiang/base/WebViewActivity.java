/*
 * Activity that shows either a remote page or an HTML string in a CustomWebView, depending on the
 * extras passed by start or startHtml. The BindData fields use the same PARAM_ keys as those
 * extras. initial sets the title, loads the URL or the HTML, and registers two JavaScript
 * interfaces. AppJSI controls whether the share menu item is visible, handles share taps and is
 * told about a successful login. Back navigation walks the page history first, and when htmlType
 * is 1 it asks for confirmation before closing.
 */
package cn.rennetia.youxiang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.AppJSI;
import cn.rennetia.youxiang.common.ImageJumperJSI;
import cn.rennetia.youxiang.widget.CustomWebView;
import cn.rennetia.youxiang.widget.NormalDialog;

import com.umeng.socialize.UMShareAPI;

/**
 * WebView的展示类
 */

public class WebViewActivity extends BaseActivity implements CustomWebView.OnProgressChangedListener, AppJSI.OnShareBtnVisibleChangedListener {
    /**
     * Extra keys shared by the start methods and the BindData fields below.
     */
    public static final String PARAM_TYPE = "action_type";
    public static final String PARAM_URL = "webViewUrl";
    public static final String PARAM_TITLE = "webViewTitle";
    public static final String PARAM_HTML = "webViewHtml";

    @BindData(PARAM_URL)
    public String url;
    @BindData(PARAM_HTML)
    public String html;

    @BindData(PARAM_TITLE)
    public String title;

    /**
     * Read by onBackPressed, where a value of 1 makes leaving ask for confirmation; neither start
     * method puts this extra.
     */
    @BindData(PARAM_TYPE)
    int htmlType;


    @BindView(R.id.wv_content)
    CustomWebView webView;

    @BindView(R.id.webview_progressBar)
    ProgressBar progressBar;

    private MenuItem mShareMenuItem;
    private NormalDialog normalDialog;

    public static void startHtml(Context context, String html, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_HTML, html);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_web_view;
    }


    @Override
    public void initial(Bundle instanceBundle) {


        setNavigationButton(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setCenterTitle(title);
        normalDialog = NormalDialog.newInstance(getString(R.string.player_signup_main_logout_dialog_title), getString(R.string.ok), getString(R.string.normal_dialog_negative));

        // A URL takes precedence when both a URL and HTML are given, and with neither nothing is
        // loaded. The HTML is loaded with no base URL, so its relative links have nothing to
        // resolve against.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        webView.setOnProgressChangedListener(this);
        webView.addJavascriptInterface(new ImageJumperJSI(this), ImageJumperJSI.name);
        // The AppJSI instance is kept because the share menu and the login result call into it
        // later.
        webView.addJavascriptInterface(appJSI = new AppJSI(this), AppJSI.name);

        progressBar.setIndeterminate(true);

        // Confirming the dialog both dismisses it and finishes the activity.
        normalDialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalDialog.dismiss();
                finish();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_detail, menu);
        mShareMenuItem = menu.findItem(R.id.btn_share);
        mShareMenuItem.setIcon(R.mipmap.ic_share_black);
        // The share item starts hidden and only appears when AppJSI reports it through
        // OnShareBtnVisibleChanged; the collect item from the shared menu is removed.
        mShareMenuItem.setVisible(false);
        menu.removeItem(R.id.btn_collect);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.btn_share) {
            // Share taps go to AppJSI together with the WebView, so the page decides what is
            // shared.
            appJSI.onShareBtnClicked(webView);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {           //goback网页返回
            webView.goBack();
        } else {
            // htmlType is only checked once there is no page history left: 1 shows the
            // confirmation dialog instead of closing.
            if (htmlType == 1) {
                //弹出提示框
                normalDialog.show(getSupportFragmentManager(), "cancelWrite");
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any progress below 100 keeps the indeterminate bar visible; it hides only at exactly
        // 100.
        if (progressBar != null)
            progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login AppJSI pushes the member to the page. Every result is then also
        // passed to UMShareAPI for share callbacks and to the superclass.
        if (requestCode == REQUEST_CODE_LOGIN && isLoginResult(resultCode)) {
            appJSI.setMember(webView);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Assigned in initial; the menu and result handlers expect initial to have run first.
     */
    private AppJSI appJSI;

    @Override
    public void OnShareBtnVisibleChanged(boolean visible) {
        // mShareMenuItem is assigned only in onCreateOptionsMenu, so this call depends on the menu
        // having been created.
        mShareMenuItem.setVisible(visible);
    }

}
