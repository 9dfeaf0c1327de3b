/*
 * Decides whether MyAnswerActivity may open its photo-picking popup, based on camera and
 * external-storage permissions. requestCameraPermission opens the popup if both permissions are
 * already granted. Otherwise it shows the activity's rationale dialog with a retry request, or
 * asks the system directly. The activity forwards its permission results to onPermissionResult,
 * which leads to the popup, the never-ask-again handler or a denial tip. Both paths share one
 * request code and one permission array.
 */
package cn.rennetia.youxiang.ui.answeractivity.v;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class CameraPermissionHelper {
    /**
     * Every requestPermissions call here and the switch in onPermissionResult use this one code. A
     * result with any other code is ignored.
     */
    private static final int REQUEST_CODE_CAMERA = 5;
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CameraPermissionHelper() {
    }

    /**
     * 检查拍照与存储权限，已授权时弹出选图窗口，否则说明原因或请求权限
     */
    static void requestCameraPermission(MyAnswerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.showPickPhotoDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.showRationaleForCamera(new PermissionRetryRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 处理权限请求的结果
     */
    static void onPermissionResult(MyAnswerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // Every entry in grantResults must be granted. If either of the two permissions is
                // refused, the popup does not open.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPickPhotoDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.onPermissionNeverAskAgain();
                } else {
                    target.showImagePermissionTip();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Given to the rationale dialog so the user's button choice can either ask again or give up.
     */
    private static final class PermissionRetryRequest implements PermissionRequest {
        /**
         * A weak reference, so a dialog callback that outlives the activity finds null and does
         * nothing, rather than holding the activity.
         */
        private final WeakReference<MyAnswerActivity> activityRef;

        private PermissionRetryRequest(MyAnswerActivity weakReference) {
            activityRef = new WeakReference<>(weakReference);
        }

        @Override
        public void proceed() {
            MyAnswerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA);
        }

        @Override
        public void cancel() {
            MyAnswerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showImagePermissionTip();
        }
    }
}
