/*
 * Runs the runtime-permission flow for SplashActivity over one fixed array of four permissions and
 * one request code. requestLocationPermissions either proceeds at once, shows a rationale or asks
 * the system. The system's answer comes back through handleRequestResult, which either proceeds or
 * reports which kind of denial occurred. WeakPermissionRequest lets the rationale dialog continue
 * or cancel the flow without keeping the activity alive.
 */
package cn.rennetia.youxiang.ui.splash.view;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 启动页运行时权限的请求与结果分发
 */

final class SplashPermissionHelper {

    /**
     * handleRequestResult ignores results that carry any other code.
     */
    private static final int REQUEST_CODE_LOCATION = 7;

    private static final String[] LOCATION_PERMISSIONS = {
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    };

    private SplashPermissionHelper() {
    }

    static void requestLocationPermissions(SplashActivity activity) {
        // If all four are already granted, there is no prompt and the flow starts immediately.
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.startLocationAndNavigate();
            return;
        }

        // When a rationale is due, the system request waits until the dialog calls proceed.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showPermissionRationale(new WeakPermissionRequest(activity));
            return;
        }

        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
    }

    static void handleRequestResult(SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // Success needs every entry in grantResults to be a grant, so one refusal among
                // the four counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startLocationAndNavigate();
                    return;
                }

                // A refusal with no rationale due is treated as permanent.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                    activity.onPermissionNeverAskAgain();
                } else {
                    activity.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class WeakPermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a pending dialog does not keep the activity; once the activity is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<SplashActivity> activityRef;

        private WeakPermissionRequest(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            SplashActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Reuses the same request code so the answer lands in handleRequestResult.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
        }

        @Override
        public void cancel() {
            SplashActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onPermissionDenied();
        }
    }
}
