/*
 * Hosts a web page editor for one strategy section, stepping through section types "1" to "7" by
 * reopening itself. initViews reads strategyId and type from the "bundle" extra and sets the
 * title. initContext loads the editor page and routes the page's file-chooser requests to a system
 * content picker, whose result is returned to the pending callback in onActivityResult. "Next"
 * runs the page's next() script, strips and unescapes the returned text, and submits it through
 * the presenter. onEditSuccess then opens the next type or, after type "7", finishes; empty
 * content skips submission and advances directly.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.model.StrategyBean;
import cn.rennetia.youxiang.net.ContentUtils;
import cn.rennetia.youxiang.ui.strategy.contract.StrategyEditContract;
import cn.rennetia.youxiang.ui.strategy.presenter.StrategyEditPresenter;
import cn.rennetia.youxiang.view.X5WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 功能描述：写攻略页面
 *
 */
@Route(path = "/app/EditStrategyWebView")
public class EditStrategyWebView extends BaseActivity implements View.OnClickListener, StrategyEditContract.View2 {

    private X5WebView webView; // 攻略编写webView
    /**
     * Pending callback for the single-Uri chooser hooks; cleared once answered so each request
     * gets one reply.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback for onShowFileChooser, answered with an array and cleared the same way.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private StrategyEditContract.Presenter presenter;
    private String strategyId; // 攻略ID
    /**
     * Kept as a digit string; onEditSuccess parses it with Integer.parseInt to find the next
     * section.
     */
    private String type; // 攻略类型：1-基本概况，2-景区印象，3-交通描述，4-美食描述，5-住宿描述，6-购物描述，7-注意事项
    private String title;
    private TitleHelper titleBar;

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        // updateTitle in initViews writes into this bar, so it has to exist before initViews.
        titleBar = new TitleHelper(this);
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditStrategyWebView.this.finish();
            }
        });
        titleBar.setRightTextRResource(R.string.txt_common_next);
        titleBar.setRightTextRColor(getResources().getColor(R.color.colorOrange));
        // This activity's onClick matches R.id.llayout_right_title for this button.
        titleBar.getRightContainer().setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_st_wb;
    }

    @Override
    protected void initContext() {
        super.initContext();
        webView = (X5WebView) findViewById(R.id.web_filechooser);
        webView.setWebChromeClient(new WebChromeClient() {
            // The first three hooks store the single-Uri callback; all four share startFileChooser
            // and request code 0.
            public void openLegacyFileChooserWithType(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadCallback = valueCallback;
                startFileChooser();
            }

            public void openLegacyFileChooser(ValueCallback<Uri> valueCallback) {
                Log.i("test", "openFileChooser 2");
                uploadCallback = valueCallback;
                startFileChooser();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                uploadCallback = valueCallback;
                startFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + valueCallback.toString());
                filePathCallback = valueCallback;
                startFileChooser();
                // Returning true tells the WebView that filePathCallback will be answered by this
                // app.
                return true;
            }
        });
        // Remote web debugging is enabled only on KitKat or later and only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.loadUrl("http://203.0.113.10:8888/app/mobile/native/tourstrategy/release/toReleasePage");
        presenter = new StrategyEditPresenter(this);
    }

    @Override
    protected void initViews() {
        // Both launchers of this screen put strategyId and type under the "bundle" key.
        strategyId = this.getIntent().getBundleExtra("bundle").getString("strategyId");
        type = this.getIntent().getBundleExtra("bundle").getString("type");
        updateTitle(type);
    }

    private void startFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Request code 0 is the one onActivityResult answers the pending callbacks for.
        startActivityForResult(Intent.createChooser(intent, "test"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // On success, the picked data Uri, or null when no intent came back, goes to whichever
        // callback is pending; the array form receives it as a single-element array.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (null != uploadCallback) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        uploadCallback.onReceiveValue(result);
                        uploadCallback = null;
                    }

                    if (null != filePathCallback) {
                        Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * Maps type "1"-"7" to its section heading; type "7" also relabels the right button from
     * "next" to "publish".
     */
    private void updateTitle(String type) {
        switch (type) {
            case "1":
                title = "基本概况";
                break;
            case "2":
                title = "景区印象";
                break;
            case "3":
                title = "交通描述";
                break;
            case "4":
                title = "美食描述";
                break;
            case "5":
                title = "住宿描述";
                break;
            case "6":
                title = "购物描述";
                break;
            case "7":
                titleBar.setRightTextRResource(R.string.txt_circle_comment_publish);
                title = "注意事项";
                break;
        }
        titleBar.setCenterText(title);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_right_title: // 点击下一步的回调，取出内容，并且进入下一个做新页面
                // evaluateJavascript returns the script's value as JSON text, so a string arrives
                // wrapped in quotes and an undefined or null value as "null".
                webView.evaluateJavascript("JavaScript:next()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        handleJsResult(value);

                    }

                    public void handleJsResult(String result) {
                        // Strips one quote from each end, e.g. "\"abc\"" becomes abc, before
                        // unescaping.
                        if (result.startsWith("\"")) {
                            result = result.substring(1, result.length());
                        }
                        if (result.endsWith("\"")) {
                            result = result.substring(0, result.length() - 1);
                        }
                        String content = ContentUtils.unescape(result);
                        // Emptiness is tested on the stripped text, not on the unescaped content;
                        // empty or "null" skips the server call.
                        if (!TextUtils.isEmpty(result) && !"null".equals(result)) {
                            StrategyBean bean = new StrategyBean();
                            bean.request.id = strategyId;
                            bean.request.content = content;
                            bean.request.type = type;
                            presenter.submitEdit(bean);
                        } else { // 提交内容为空，则直接跳回，或者进行下一个页面
                            onEditSuccess();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEditSuccess() {
        // "7" is the last section; otherwise e.g. type "3" reopens this screen with "4" and
        // finishes, so only one editor stays on the stack.
        if (TextUtils.equals(type, "7")) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("strategyId", strategyId);
            bundle.putString("type", "" + (Integer.parseInt(type) + 1));
            RouterUtils.navigate("/app/EditStrategyWebView", "bundle", bundle);
            finish();
        }
    }

    @Override
    public void onSuccess(StrategyEditContract.Presenter presenter) {
        // Replaces the presenter created in initContext with the one passed in.
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String errMsg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

}
