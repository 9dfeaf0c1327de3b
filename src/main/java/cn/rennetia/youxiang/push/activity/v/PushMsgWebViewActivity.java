/*
 * Shows a pushed message's HTML body inside a WebView. initContext creates the presenter, and
 * onBindComplete builds a title bar whose left side finishes the activity. initViews creates the
 * WebView in code, adds it to the container, reads the message id from the intent's push extras
 * and asks the presenter to load it. When the result arrives, showContent loads the HTML and sets
 * the title text, while failures surface through onFailure as a toast. The back key first walks
 * the WebView's history, and resume, pause and destroy are forwarded to WebViewHelper for that
 * same WebView.
 */
package cn.rennetia.youxiang.push.activity.v;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.baselib.web.WebViewHelper;
import cn.rennetia.youxiang.push.R;
import cn.rennetia.youxiang.push.activity.contract.MsgWebContract.MsgWebPresenter;
import cn.rennetia.youxiang.push.activity.contract.MsgWebContract.MsgWebView;
import cn.rennetia.youxiang.push.activity.presenter.MsgWebPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 推送消息网页内容
 */
@Route(path = "/pushlib/PushMsgWebViewActivity")
public class PushMsgWebViewActivity extends BaseActivity implements MsgWebView {

    @BindView(R.id.progressBar_common_web)
    ProgressBar progressBarCommonWeb;

    @BindView(R.id.rlayout_webview_container)
    RelativeLayout rlayoutWebviewContainer;

    /**
     * This WebView is created in initViews rather than bound from the layout, so it stays null
     * until then. onKeyDown, showContent and the lifecycle hooks all use it.
     */
    private WebView webView;

    private TitleHelper titleBar;
    private MsgWebPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_msg_webview;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter must exist before initViews calls loadMsgDetail, so it is created here.
        presenter = new MsgWebPresenterImpl(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        // No center text is set here. showContent fills it from the message title once the message
        // is loaded.
        titleBar = new TitleHelper(this);
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.title_push_msg_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushMsgWebViewActivity.this.finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // The WebView is sized to fill the whole container it is added to.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView = WebViewHelper.create().createWebView(this, params, null);
        webView.setWebViewClient(WebViewHelper.create().createWebClient(null));
        // The progress bar is handed to the chrome client, which is the only place it is wired up.
        webView.setWebChromeClient(WebViewHelper.create().createChromeClient(null, progressBarCommonWeb));
        rlayoutWebviewContainer.addView(webView);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // This expects the same extras as the text detail screen: a JSON string under
            // cn.jpush.android.EXTRA whose id field, for example 42 in {"id":"42"}, is sent to the
            // presenter.
            String pushDatas = bundle.getString("cn.jpush.android.EXTRA");
            JSONObject extras = JSON.parseObject(pushDatas);
            String id = extras.getString("id");
            presenter.loadMsgDetail(id);
        }
    }

    /*********
     *  MsgWebView
     /  ********/
    @Override
    public void onSuccess(MsgWebPresenter msgWebPresenter) {
        presenter = msgWebPresenter;
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(String msg) {
        // The presenter's failure text ends up here and is shown as a toast.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void close() {
        // This ends the page the same way as the title bar's left control.
        finish();
    }

    @Override
    public void showContent(String title, String content) {
        // The body is loaded as inline HTML with UTF-8 as its encoding. No base URL is given,
        // and the data is passed as-is rather than as a URL-encoded or base64 string.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        titleBar.setCenterText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history. For example, after one link is
        // followed inside the message, the first press returns to the message and the second falls
        // through to the default handling below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded to WebViewHelper for the same WebView that initViews
        // created.
        WebViewHelper.create().resume(webView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebViewHelper.create().pause(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is passed to destroyWebView after super.onDestroy has run.
        WebViewHelper.create().destroyWebView(webView);
    }

}
