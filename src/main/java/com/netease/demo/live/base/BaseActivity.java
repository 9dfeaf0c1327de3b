package com.netease.demo.live.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.netease.demo.live.ApplicationUtils;

/**
 * Base of the live module's screens: configures the image loader, reads the starting intent, sets
 * the layout, then builds the views, in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app starts through its own Application, not LiveApplication, so the image loader
        // the live screens use is configured here.
        ApplicationUtils.initImageLoader(this);
        handleIntent(getIntent());
        setContentView(getContentView());
        initView();
    }

    protected abstract void handleIntent(Intent intent);

    protected abstract int getContentView();

    protected abstract void initView();
}
