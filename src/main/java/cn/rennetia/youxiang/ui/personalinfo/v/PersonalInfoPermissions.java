/*
 * Runs the storage and camera permission flow for the avatar picker. checkAndRequestCamera opens
 * the avatar dialog if all permissions are held, shows the rationale dialog if the system asks for
 * one, and otherwise requests them. handlePermissionResult receives the system's answer and picks
 * between opening the dialog, the never-ask-again prompt and the denied prompt.
 */
package cn.rennetia.youxiang.ui.personalinfo.v;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class PersonalInfoPermissions {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * onRequestPermissionsResult hands every code here; only this one is acted on.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 6;

    private PersonalInfoPermissions() {
    }

    static void checkAndRequestCamera(PersonalInfoActivity activity) {
        // Passes only if every one of the three permissions is already granted.
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            // PERMISSION GRANT
            activity.requestAvatarDialog();

        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            // SHOULD SHOW REQUEST PERMISSION RATIONALE
            activity.showPermissionRationale(new PersonalInfoPermissionRequest(activity));
        } else {
            // The answer comes back through the activity's onRequestPermissionsResult and then to
            // handlePermissionResult.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    static void handlePermissionResult(PersonalInfoActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                // PROCESS ENABLE PERMISSIONS
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // All grant results were positive.
                    activity.requestAvatarDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                    // A refusal without rationale means the user chose not to be asked again.
                    activity.onPermissionNeverAskAgain();
                } else {
                    activity.onPermissionDenied();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Given to the rationale dialog so that the user's choice can resume or abandon the request.
     */
    private static final class PersonalInfoPermissionRequest implements PermissionRequest {

        /**
         * A weak reference, so a dialog that outlives the activity does not keep it alive.
         */
        private final WeakReference<PersonalInfoActivity> activityRef;

        private PersonalInfoPermissionRequest(PersonalInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            // If the activity has been collected, proceed and cancel do nothing.
            PersonalInfoActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }

        @Override
        public void cancel() {
            PersonalInfoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPermissionDenied();
            }
        }
    }
}
