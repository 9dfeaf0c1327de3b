package com.netease.demo.live;

import android.app.Application;
import android.content.Context;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Start-up of the live module when it runs as its own application (LiveApplication): keeps the
 * application context for DemoCache and Preferences and configures the image loader. The user and
 * contact providers tell the chat SDK nothing more than it has.
 */
public class ApplicationUtils {

    public static UserInfoProvider getUserInfoProvider(Context context) {
        return new UserInfoProvider() {
        };
    }

    public static ContactProvider getContactProvider() {
        return new ContactProvider() {
        };
    }

    public static void onCreate(Application application, UserInfoProvider infoProvider, ContactProvider contacts) {
        // The chat SDK is not started here (no IM server), so the providers are only accepted.
        DemoCache.setContext(application);
        initImageLoader(application);
    }

    /**
     * The live screens show head and gift images through Universal Image Loader, which must be
     * configured once before its first use. Safe to call again.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
