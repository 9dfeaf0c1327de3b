/*
 * Closes itself right after the base share-callback activity's onCreate returns, so the screen
 * never stays open.
 */
package cn.rennetia.youxiang;

import android.os.Bundle;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪分享回调界面
 */
public class WBShareActivity extends WBShareCallBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
