/*
 * Shows a guide page in a custom web view and registers an image bridge and a video bridge object
 * that the page's script can call under their names. The options button leaves the guide for the
 * scenic-spot list.
 */
package cn.rennetia.youxiang.ui.home.v;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.common.ImageJumperJSI;
import cn.rennetia.youxiang.common.VideoJumperJSI;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListActivity;
import cn.rennetia.youxiang.widget.CustomWebView;

public class GuideNoticeActivity extends BaseActivity {

    @Override
    public int contentView() {
        return R.layout.activity_guide_notice;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        showBackNavigation();
        webView.loadUrl("http://www.travel-app.example:8077/web/api/recommend/guideH5");
        webView.addJavascriptInterface(new ImageJumperJSI(this), ImageJumperJSI.name);
        // The video bridge is registered under a literal name, while the image bridge takes its
        // name from ImageJumperJSI.name.
        webView.addJavascriptInterface(new VideoJumperJSI(this), "videohandler");
    }


    @OnClick(R.id.btn_options)
    public void onViewClicked() {
        // Finishing after startActivity takes the guide off the back stack, so pressing back in
        // the scenic-spot list skips past it.
        Intent intent = new Intent(GuideNoticeActivity.this, ScenicSpotListActivity.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.webView)
    CustomWebView webView;
}
