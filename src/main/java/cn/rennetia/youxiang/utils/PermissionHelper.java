/*
 * Wraps Android runtime permission requests for either an Activity or a support Fragment. Callers
 * queue permission names with add, then call request with a Callback. If every permission is
 * already held, the callback fires at once; otherwise the system dialog is shown under
 * requestCode. The host must forward its onRequestPermissionsResult here, where each grant is
 * verified through a replaceable PermissionChecker and reported as allowed, or denied with a
 * never-ask-again flag. The permission array is built from the list on the first request and
 * reused afterwards.
 */
package cn.rennetia.youxiang.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final String[] PERMISSION_SHOWCONTACTS = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
    /**
     * Permissions that only exist from a given API level. On older devices hasSelfPermissions does
     * not require them.
     */
    private static final SimpleArrayMap<String, Integer> MIN_SDK_PERMISSIONS;
    private Fragment fragment;
    private Activity activity;
    private List<String> permissionsList = new ArrayList<String>();
    private String[] permissions;
    private Callback callback;
    private PermissionChecker defaultPermissionChecker;
    /**
     * Compared against the code passed to onRequestPermissionsResult; visible to subclasses, so
     * they can change it before calling request.
     */
    protected int requestCode = 1;

    static {
        MIN_SDK_PERMISSIONS = new SimpleArrayMap<>(6);
        MIN_SDK_PERMISSIONS.put("com.android.voicemail.permission.ADD_VOICEMAIL", Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        MIN_SDK_PERMISSIONS.put("android.permission.BODY_SENSORS", Build.VERSION_CODES.KITKAT_WATCH);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.JELLY_BEAN);
        MIN_SDK_PERMISSIONS.put("android.permission.USE_SIP", Build.VERSION_CODES.GINGERBREAD);
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN);
    }

    public PermissionHelper(Activity activity) {
        // Passing null installs the default checker, so defaultPermissionChecker is never null
        // after construction.
        setChecker(null);
        this.activity = activity;
    }

    public PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
        setChecker(null);
    }

    public void setChecker(PermissionChecker checker) {
        if (checker != null) {
            this.defaultPermissionChecker = checker;
        } else {
            // Default rule: a permission passes only when its result is PERMISSION_GRANTED. The
            // permission name is ignored.
            this.defaultPermissionChecker = new PermissionChecker() {
                @Override
                public boolean onPermissionCheck(String permission, int targetResult) {
                    return targetResult == PackageManager.PERMISSION_GRANTED;
                }
            };
        }
    }

    public void add(String... ps) {
        for (int i = 0; i < ps.length; i++) {
            permissionsList.add(ps[i]);
        }
    }

    /**
     * Removes only the first matching entry, so a name added twice is still listed once
     * afterwards.
     */
    public void remove(String permission) {
        for (int i = 0; i < permissionsList.size(); i++) {
            if (permissionsList.get(i).equals(permission)) {
                permissionsList.remove(i);
                break;
            }
        }
    }


    private Context getContext() {
        // Falls back to the fragment's context, which is null while the fragment is not attached.
        return activity != null ? activity : fragment.getContext();
    }

    public void request(Callback callback) {
        this.callback = callback;
        // Built only once. Calls to add or remove after the first request do not reach later
        // requests.
        if (permissions == null) {
            permissions = makePermissions();
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("Permission request needs permissions,permissions length is " + 0);
        }
        if (hasSelfPermissions(getContext(), permissions)) {
            this.callback.onPermissionAllow();
        } else {
            // When the platform suggests a rationale, a subclass can return true from
            // showRequestPermissionRationale to take over and skip the request. Otherwise the same
            // requestPermissions call is made as in the branch below.
            if (shouldShowRequestPermissionRationale(activity, fragment, permissions)) {
                if (showRequestPermissionRationale()) {
                    return;
                } else {
                    if (activity != null) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    } else {
                        fragment.requestPermissions(permissions, requestCode);
                    }
                }
            } else {
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else {
                    fragment.requestPermissions(permissions, requestCode);
                }
            }
        }
    }

    /**
     * Returns null, not an empty array, when nothing was added; request turns that into the
     * exception.
     */
    private String[] makePermissions() {
        String[] permissions = null;
        if (permissionsList.size() > 0) {
            permissions = new String[permissionsList.size()];
            permissionsList.toArray(permissions);
        }
        return permissions;
    }


    /**
     * Hook for subclasses. Returning true means a rationale was shown, and request stops without
     * asking.
     */
    public boolean showRequestPermissionRationale() {
        return false;
    }

    /**
     * Fails on an empty result array, which the platform delivers when the request was
     * interrupted; otherwise every permission must pass the checker. grantResults is read at the
     * same positions as permissions, so the two arrays must match in length.
     */
    public boolean verifyPermissions(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (!defaultPermissionChecker.onPermissionCheck(permissions[i], grantResults[i]))
                return false;
        }
        return true;
    }


    private static boolean permissionExists(String permission) {
        Integer minVersion = MIN_SDK_PERMISSIONS.get(permission);

        // Unlisted permissions count as existing. For example, BODY_SENSORS on an API 19 device
        // (below KITKAT_WATCH, 20) counts as absent.
        return minVersion == null || Build.VERSION.SDK_INT >= minVersion;
    }

    public boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // A permission that does not exist on this API level is skipped rather than failing
            // the check.
            if (permissionExists(permission) && !hasSelfPermission(context, permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True as soon as any one permission wants a rationale. Queries the activity when it is set,
     * otherwise the fragment.
     */
    public boolean shouldShowRequestPermissionRationale(Activity activity, Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            if (activity != null) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                    return true;
            } else {
                if (fragment.shouldShowRequestPermissionRationale(permission))
                    return true;
            }
        }
        return false;
    }

    private boolean hasSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public interface PermissionChecker {
        boolean onPermissionCheck(String permission, int targetResult);
    }

    public void showApplicationDetailSettingActivity(Context context) {
        // Opens this app's page in the system settings, where the user can still grant permissions
        // after choosing never to be asked again.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public int getTargetSdkVersion(Context context) {
        // Stays -1 if the package lookup throws.
        int version = -1;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public interface Callback {
        void onPermissionAllow();

        void onPermissionDenied(boolean neverAskAgain);
    }

    /**
     * Must be called from the host's own onRequestPermissionsResult. Results carrying another
     * request code are ignored.
     */
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        Log.i("", "" + System.currentTimeMillis());
        // Check if this was our request.
        if (this.requestCode == requestCode) {
            // Unwound, the guard reads: target SDK below M and the permissions not all held. In
            // that case only a log line is written and no callback fires; otherwise the grant
            // results decide.
            if (!(!(getTargetSdkVersion(getContext()) < Build.VERSION_CODES.M) || hasSelfPermissions(getContext(), this.permissions))) {
                Log.i("", "-----------denied");
            } else if (verifyPermissions(permissions, grantResults)) {
                callback.onPermissionAllow();
            } else {
                // neverAskAgain is true when no requested permission wants a rationale after this
                // denial. That is the state the platform reports once the user has asked not to be
                // prompted again.
                boolean showRationale = shouldShowRequestPermissionRationale(activity, fragment, this.permissions);
                callback.onPermissionDenied(!showRationale);
            }
        }
    }

}
