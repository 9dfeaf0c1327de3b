// Stand-in for Umeng share's UMShareAPI (not served): third-party sign-in is not available here, so sign-in requests end in onCancel,
// unless a test sets stubProfile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    private static UMShareAPI instance;

    /** Test hook: when not null, the profile every sign-in answers (keys uid, name, iconurl); no production code sets it. */
    public static volatile java.util.Map<String, String> stubProfile;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Results reach listeners later on the main thread, as from the real SDK. */
    void post(Runnable delivery) {
        handler.post(delivery);
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Sign-in and profile read: no platform can be reached, so the listener hears onStart, then onCancel (or the test's profile). */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                java.util.Map<String, String> profile = stubProfile;
                if (profile != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new java.util.HashMap<>(profile));
                } else {
                    listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                }
            }
        });
    }

    /** No sign-in is ever kept, so removing it always succeeds with no data. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /** Whether the platform's client app is installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** No third-party screen is ever started, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops results not yet delivered, so no listener outlives the activity. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
