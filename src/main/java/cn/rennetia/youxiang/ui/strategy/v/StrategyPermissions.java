/*
 * Decides what EditStrategyActivity does when photos are requested. checkPermissions opens the
 * photo source popup at once if both permissions are held; otherwise it shows a rationale or
 * requests them directly. The answer returns through onPermissionsResult, which sends it to the
 * popup, the never-ask-again handler or the denied handler. RationaleCallback lets the rationale
 * UI resume or drop the request later.
 */
package cn.rennetia.youxiang.ui.strategy.v;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Permission flow for EditStrategyActivity, which needs camera and external storage before
 * showPhotoSourcePopup runs.
 */
final class StrategyPermissions {
    /**
     * Request code matched in onPermissionsResult. Results with any other code are ignored.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 2;

    private static final String[] PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    private StrategyPermissions() {

    }

    static void checkPermissions(EditStrategyActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.showPhotoSourcePopup();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showPermissionRationale(new RationaleCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }
    }

    static void onPermissionsResult(EditStrategyActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.showPhotoSourcePopup();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                    activity.onPermissionNeverAskAgain();
                } else {
                    activity.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
    private static final class RationaleCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive. Both actions
         * do nothing once the activity is gone.
         */
        private final WeakReference<EditStrategyActivity> activityRef;
        private RationaleCallback(EditStrategyActivity context) {
            activityRef = new WeakReference<>(context);
        }
        @Override
        public void proceed() {
            EditStrategyActivity context = activityRef.get();
            if (context != null) {
                ActivityCompat.requestPermissions(context, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }
        @Override
        public void cancel() {
            EditStrategyActivity context = activityRef.get();
            if (context != null) {
                context.onPermissionDenied();
            }
        }
    }
}
