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
     * Must match in requestPermissions and onPermissionsResult. Other codes are ignored.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 2;

    private static final String[] PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    private StrategyPermissions() {

    }

    static void checkPermissions(EditStrategyActivity mainTrip) {
        if (PermissionUtils.hasSelfPermissions(mainTrip, PERMISSIONS)) {
            mainTrip.showPhotoSourcePopup();
        } else {
            // The rationale is shown first when the system asks for it. RationaleCallback then
            // resumes or cancels the request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(mainTrip, PERMISSIONS)) {
                mainTrip.showPermissionRationale(new RationaleCallback(mainTrip));
            } else {
                ActivityCompat.requestPermissions(mainTrip, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }
    }

    static void onPermissionsResult(EditStrategyActivity mainTrip, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    mainTrip.showPhotoSourcePopup();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(mainTrip, PERMISSIONS)) {
                    mainTrip.onPermissionNeverAskAgain();
                } else {
                    mainTrip.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
    private static final class RationaleCallback implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale from holding the activity. proceed and cancel
         * do nothing once it is gone.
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
