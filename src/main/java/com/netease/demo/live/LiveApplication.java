/*
 * Sets up the app at process start: it builds a user-info provider and a contact provider through
 * ApplicationUtils, keeps both in fields for the app's lifetime, and passes them to
 * ApplicationUtils.onCreate.
 */
package com.netease.demo.live;

import android.app.Application;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class LiveApplication extends Application {
    private UserInfoProvider infoProvider;
    private ContactProvider contactProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        infoProvider = ApplicationUtils.getUserInfoProvider(this);
        contactProvider = ApplicationUtils.getContactProvider();
        ApplicationUtils.onCreate(this, infoProvider, contactProvider);
    }
}
