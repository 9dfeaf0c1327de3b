/*
 * Runs the CALL_PHONE permission flow for LawDetailActivity and calls back into its annotated
 * methods. callPhoneWithPermissionCheck dials at once if granted, shows the rationale when the
 * system asks for one, or else requests the permission; the activity forwards the result to
 * handlePermissionResult, which dials on grant and otherwise chooses the never-ask-again or the
 * denied path.
 */
package cn.rennetia.youxiang.ui.law.v;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 处理权限申请
 *
 */
final class LawDetailPermissionHelper {
  /**
   * Request and result handling must use the same code; results under any other code are ignored.
   */
  private static final int REQUEST_CALL_PHONE = 3;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private LawDetailPermissionHelper() {
  }

  static void callPhoneWithPermissionCheck(LawDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
        target.showCallPhoneRationale(new CallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
      }
    }
  }

  static void handlePermissionResult(LawDetailActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else {
          // After a denial, a false rationale flag means the user asked not to be prompted again,
          // so the settings path is taken.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            target.showCallPermissionNeverAskAgain();
          } else {
            target.showCallPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class CallPhonePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; proceed
     * and cancel do nothing once it is gone.
     */
    private final WeakReference<LawDetailActivity> weakTarget;

    private CallPhonePermissionRequest(LawDetailActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      LawDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      LawDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showCallPermissionDenied();
    }
  }
}
