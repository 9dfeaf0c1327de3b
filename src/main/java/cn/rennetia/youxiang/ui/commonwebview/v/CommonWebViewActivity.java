/*
 * Hosts a full-screen WebView, reachable through the /app/CommonWebViewActivity route, that shows
 * a notice, the about page or a pushed message, depending on the webType in the intent's "bundle"
 * extra. The presenter is created in initContext and the title bar in onBindComplete, and both are
 * used by initViews. initViews creates the WebView, wires its clients, adds it to the container
 * and asks the presenter for the page. The presenter calls showPage back with an HTML string and a
 * title. The WebView's pause, resume and destroy follow the activity lifecycle through
 * WebViewHelper, and the back key steps through WebView history before leaving.
 */
package cn.rennetia.youxiang.ui.commonwebview.v;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.baselib.web.WebViewHelper;
import cn.rennetia.youxiang.ui.commonwebview.contract.WebViewContract;
import cn.rennetia.youxiang.ui.commonwebview.presenter.WebViewPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseActivity implements WebViewContract.View2 {

    private WebView webView;
    private TitleHelper titleBar;
    private WebViewContract.Presenter presenter;

    @BindView(R.id.progressBar_common_web)
    ProgressBar progressBarCommonWeb;
    @BindView(R.id.rlayout_webview_container)
    RelativeLayout rlayoutWebviewContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter keeps this activity as its View2 and calls back into getContext, isActive
        // and showPage.
        presenter = new WebViewPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        super.onBindComplete();
        titleBar = new TitleHelper(this);
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 3 is returned to the caller when the title-bar back button is used.
                setResult(3);
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        //获取参数
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bundle extra must be present. webType defaults to empty, which matches no case, so
        // the WebView is created but never added to the container and nothing is requested.
        String webType = bundle.getString("webType", "");

        // Match-parent params, so the WebView fills the container once it is added.
        RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //create webview
        webView = WebViewHelper.create().createWebView(this, pm, null);

        //加载数据
        switch (webType) {
            // web类型: 1 表示通知, 2 表示关于页面, 3 表示消息推送
            case "1":
                // For notices, the id read is the order id. Only this case hands titleBar to both
                // WebView clients; the other cases pass null.
                String orderId = bundle.getString("orderId", "");
                //创建webView客户端
                webView.setWebViewClient(WebViewHelper.create().createWebClient(titleBar));
                //创建webview ChromeClient
                webView.setWebChromeClient(WebViewHelper.create().createChromeClient(titleBar, progressBarCommonWeb));
                rlayoutWebviewContainer.addView(webView);
                presenter.loadUrl(webType, orderId);
                break;

            case "2":
                //创建webView客户端
                webView.setWebViewClient(WebViewHelper.create().createWebClient(null));
                //创建webview ChromeClient
                webView.setWebChromeClient(
                        WebViewHelper.create().createChromeClient(null, progressBarCommonWeb));
                rlayoutWebviewContainer.addView(webView);
                // The title is set up front here. The presenter then replaces it with the server
                // title, or with this same string if that title is blank.
                titleBar.setCenterTextResource(R.string.txt_about_yx);
                presenter.loadUrl(webType, "");
                break;
            case "3":
                // Pushed messages read their id from the "id" key rather than "orderId".
                String messageId = bundle.getString("id", "");
                //创建webView客户端
                webView.setWebViewClient(WebViewHelper.create().createWebClient(null));
                //创建webview ChromeClient
                webView.setWebChromeClient(
                        WebViewHelper.create().createChromeClient(null, progressBarCommonWeb));
                rlayoutWebviewContainer.addView(webView);
                presenter.loadUrl(webType, messageId);
                break;
        }
    }

    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reflects the visible flag inherited from BaseActivity; while it is false the presenter
        // skips requests and drops replies.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showPage(String title, String content) {
        // The content is loaded as an HTML string rather than a URL, with UTF-8 as its encoding and
        // passed as-is rather than as a URL-encoded or base64 string.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        titleBar.setCenterText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through pages visited inside the WebView, and only when
        // there is no history is it handled by the activity as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's paused state in step with the activity.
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
        // The WebView is torn down after the base class's own cleanup.
        WebViewHelper.create().destroyWebView(webView);
    }
}
