/*
 * Gates a LawFragment's phone-call action behind the CALL_PHONE runtime permission, using
 * PermissionsDispatcher's PermissionUtils. requestCallPhone takes one of three paths: it calls at
 * once, shows a rationale with a weakly held continuation, or asks the system. A system answer is
 * handled only when passed to onRequestPermissionsResult with the same request code. Each branch
 * there ends in one of three fragment callbacks.
 */
package cn.rennetia.youxiang.ui.answerfragment.v;

import android.Manifest;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Helper class for runtime Permissions for Call Phone.
 */
final class CallPhonePermissions {


    /**
     * Shared by requestCallPhone, the listener's proceed and onRequestPermissionsResult, so all
     * three must use this value for a result to be matched.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 4;

    private static final String[] CALL_PHONE_PERMISSIONS = { Manifest.permission.CALL_PHONE };


    private CallPhonePermissions() {}

    /**
     * Calls directly if the permission is granted, otherwise explains or requests it
     */
    static void requestCallPhone(LawFragment target) {
        // Granted is checked before rationale, so an already granted permission never shows the
        // explanation dialog.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
            // 检查通话权限这些权限有没有授予
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            // 返回true，说明之前已经向用户请求过通话权限，而且用户已经拒绝过，这时需要弹窗告诉用户
            // 为什么需要这个权限
            target.showRationaleForCallPhone(new WeakPermissionListener(target));
        } else {
            // 之前没有向用户请求过权限，在这里向用户请求权限吧
            target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
        }
    }

    /**
     * Every outcome under this code ends in exactly one fragment callback: callPhone,
     * onCallPermissionNeverAskAgain or onCallPermissionDenied.
     */
    static void onRequestPermissionsResult(LawFragment target, int requestCode, int[]
            grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALL_PHONE:
                // 检查通话的权限是否授权
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 授权成功
                    target.callPhone();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                    // 用户选中了 "Never ask again"，
                    // 已经不会再询问用户是否需要这些权限了
                    target.onCallPermissionNeverAskAgain();
                } else {
                    // 授权失败
                    target.onCallPermissionDenied();
                }
                break;
            // Results for any other request code are dropped without calling the fragment.
            default:
                break;

        }
    }


    /**
     * The rationale dialog can outlive the fragment, so the fragment is held weakly; once it has
     * been collected, proceed and cancel both return without doing anything.
     */
    private static final class WeakPermissionListener implements PermissionRequest {
        // 弱引用持有 Fragment 的权限请求，供解释弹窗继续或取消
        private final WeakReference<LawFragment> fragmentRef;

        private WeakPermissionListener(LawFragment target) {
            fragmentRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LawFragment target = fragmentRef.get();
            // A collected fragment means no one is left to request for or to notify.
            if (target == null) {
                return;
            }
            // 用户同意后再次请求权限
            target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);

        }

        @Override
        public void cancel() {
            // 用户取消，按拒绝处理
            LawFragment target = fragmentRef.get();
            if (target == null) {
                return;
            }
            target.onCallPermissionDenied();

        }

    }
}
