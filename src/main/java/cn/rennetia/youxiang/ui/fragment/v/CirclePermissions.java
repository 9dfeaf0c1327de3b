/*
 * Decides, for a CircleFragment, whether to run the camera or storage action now, show a rationale
 * first, or ask the system for permission, and routes the system's answer back to the fragment.
 * Each request method checks the granted state first, then whether a rationale is due, and
 * otherwise calls requestPermissions with a request code. handlePermissionResult maps that code
 * back to the matching granted, denied or never-asked callback. The fragment's callbacks fire only
 * if it passes its permission results to handlePermissionResult. On the rationale path the
 * fragment gets a PermissionRequest whose proceed re-issues the same request and whose cancel
 * reports denial.
 */
package cn.rennetia.youxiang.ui.fragment.v;

import android.Manifest;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class CirclePermissions {

    /**
     * Request codes tell handlePermissionResult which permission set a result belongs to, so the
     * two must stay distinct.
     */
    private static final int CAMERA_REQUEST_CODE = 0;

    private static final int STORAGE_REQUEST_CODE = 1;

    /**
     * The camera flow also asks for external storage write access, and it counts as granted only
     * when both are granted.
     */
    private static final String[] CAMERA_PERMISSIONS =
            { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };

    private static final String[] STORAGE_PERMISSIONS =
            { Manifest.permission.READ_EXTERNAL_STORAGE };

    /**
     * Private so the class is used only through its static methods.
     */
    private CirclePermissions() {
    }

    /**
     * 申请储存卡读取权限
     */
    static void requestStoragePermission(CircleFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), STORAGE_PERMISSIONS)) {
            fragment.onStorageGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
            // A rationale is due when the user has denied the request before without choosing not
            // to be asked again; the fragment decides when to call proceed or cancel on the
            // request object.
            fragment.showStorageRationale(new ReadStorageRequest(fragment));
        } else {
            // The system answers through the fragment's permission result callback, carrying
            // STORAGE_REQUEST_CODE.
            fragment.requestPermissions(STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * 调用照相机权限
     */
    static void requestCameraPermission(CircleFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CAMERA_PERMISSIONS)) {
            fragment.onCameraGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {
            fragment.showCameraRationale(new StorageCameraRequest(fragment));
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 判断是否拒绝/同意/永不启用的方法
     */
    static void handlePermissionResult(CircleFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // verifyPermissions succeeds only when every entry in grantResults is granted, so
                // denying just one of the two camera permissions takes the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onCameraGranted();
                } else {
                    // After a denial, no rationale means the user chose not to be asked again, so
                    // the request can no longer be shown and onCameraNeverAsked runs instead of
                    // onCameraDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {
                        fragment.onCameraNeverAsked();
                    } else {
                        fragment.onCameraDenied();
                    }
                }
                break;
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onStorageGranted();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
                        fragment.onStorageNeverAsked();
                    } else {
                        fragment.onStorageDenied();
                    }
                }
                break;
            // Result codes not issued by this class are ignored.
            default:
                break;
        }
    }

    /**
     * 重新申请照相机权限，或按拒绝处理
     */
    private static final class StorageCameraRequest implements PermissionRequest {

        /**
         * A weak reference lets the fragment be collected while a rationale is pending; if it is
         * gone, proceed and cancel do nothing.
         */
        private final WeakReference<CircleFragment> fragmentRef;

        private StorageCameraRequest(CircleFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        //接受权限
        @Override
        public void proceed() {
            CircleFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Re-issues the camera request with the same code, so its result goes through
                // handlePermissionResult again.
                fragment.requestPermissions(CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
            }
        }

        //驳回权限
        @Override
        public void cancel() {
            CircleFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Declining the rationale is reported the same way as a denial in the system
                // dialog.
                fragment.onCameraDenied();
            }
        }
    }

    /**
     * 读取储存卡权限的请求
     */
    private static final class ReadStorageRequest implements PermissionRequest {

        private final WeakReference<CircleFragment> fragmentRef;

        private ReadStorageRequest(CircleFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            CircleFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
            }
        }

        @Override
        public void cancel() {
            CircleFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onStorageDenied();
            }
        }
    }
}
