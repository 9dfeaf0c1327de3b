/*
 * Shows a titled page whose HTML is fetched over the network and rendered in a WebView. onCreate
 * reads the address and title from the launching Intent. initView then binds the views, configures
 * the WebView and fires the request, and the callback later loads any non-empty body. The back
 * button closes the activity.
 */
package com.netease.demo.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rennetia.youxiang.net.StringCallback;
import cn.rennetia.youxiang.ui.live.net.CommonNet;
import cn.rennetia.youxiang.utils.MyDialog;
import cn.rennetia.youxiang.utils.StatusBarStyle;

import com.netease.demo.live.R;

import okhttp3.Call;
import okhttp3.Response;

public class ExplainWeb extends Activity implements View.OnClickListener {
    private WebView myWeb;
    private String url;
    private TextView title;
    private ImageView back;
    private MyDialog myDialog;
    private String titleStr;
    public static final String ExplainKey = "ExplainKey";
    public static final String ExplainTitle = "ExplainTitle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explain_web);
        myDialog = new MyDialog(this);
        // This extra is passed to CommonNet as the request address. The
        // response body is the HTML that gets shown.
        url = getIntent().getStringExtra(ExplainKey);
        titleStr = getIntent().getStringExtra(ExplainTitle);
        // initView depends on both extras already being read and on setContentView having run,
        // since it looks up views by id.
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText(titleStr);
        back = (ImageView) findViewById(R.id.back_but);
        back.setOnClickListener(this);

        myWeb = (WebView) findViewById(R.id.myWeb);
        WebSettings settings = myWeb.getSettings();
        // SINGLE_COLUMN puts the content into one column as wide as the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // myWeb is assigned above before the request starts, so the asynchronous callback can load
        // into it.
        getHtmlContent();
        StatusBarStyle.setStatusBarColor(this, R.color.tablelayout_item_line_color);
    }

    private void getHtmlContent() {
        try {
            CommonNet.connectNetParams(this, url, null, new StringCallback(myDialog) {
                @Override
                public void onSuccess(ExtraData extraData, String s, Call call, Response response) {
                    if (!TextUtils.isEmpty(s)) {
                        // With a null base URL the page is loaded as about:blank, so relative
                        // links and images in the HTML have no host to resolve against; an empty
                        // body leaves the WebView untouched.
                        myWeb.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.back_but == id) {
            this.finish();
        }
    }
}
