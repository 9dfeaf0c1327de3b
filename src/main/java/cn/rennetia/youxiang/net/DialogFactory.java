/*
 * Creates the app's dialogs with the DialogCommon style and sets each window's width before
 * returning it, so callers only fill in content and call show. Most dialogs get four fifths of the
 * screen width through applyDialogWidth. The gender and head-image pickers get the full width
 * through applyFullWidth. Both helpers are generic, so each factory method returns its own dialog
 * type without a cast.
 */
package cn.rennetia.youxiang.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.dialog.ApkDownloadDialog;
import cn.rennetia.youxiang.dialog.CancelAttentionDialog;
import cn.rennetia.youxiang.dialog.ClearCacheDialog;
import cn.rennetia.youxiang.dialog.DoubleMessageDialog;
import cn.rennetia.youxiang.dialog.GenderChooseDialog;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.dialog.LoginOutDialog;
import cn.rennetia.youxiang.dialog.SignInDialog;
import cn.rennetia.youxiang.dialog.SingleVersionUpdateDialog;
import cn.rennetia.youxiang.dialog.VersionUpdateDialog;

public class DialogFactory {

    /**
     * Each factory builds a new dialog on every call; nothing is cached, so repeated calls give
     * separate instances.
     */
    public static ClearCacheDialog createClearCacheDialog(Activity activity) {
        return applyDialogWidth(activity, new ClearCacheDialog(activity, R.style.DialogCommon));
    }

    public static LoginOutDialog createLoginOutDialog(Activity activity) {
        return applyDialogWidth(activity, new LoginOutDialog(activity, R.style.DialogCommon));
    }

    public static CancelAttentionDialog createCancelAttentionDialog(Activity activity) {
        return applyDialogWidth(activity, new CancelAttentionDialog(activity, R.style.DialogCommon));
    }

    public static VersionUpdateDialog createVersionUpdateDialog(Activity activity) {
        return applyDialogWidth(activity, new VersionUpdateDialog(activity, R.style.DialogCommon));
    }

    public static SingleVersionUpdateDialog createSingleVersionUpdateDialog(Activity activity) {
        return applyDialogWidth(activity, new SingleVersionUpdateDialog(activity, R.style.DialogCommon));
    }

    public static ApkDownloadDialog createApkDownloadDialog(Activity activity) {
        return applyDialogWidth(activity, new ApkDownloadDialog(activity, R.style.DialogCommon));
    }

    public static SignInDialog createSignInDialog(Activity activity) {
        return applyDialogWidth(activity, new SignInDialog(activity, R.style.DialogCommon));
    }

    public static DoubleMessageDialog doubleMessageDialog(Activity activity) {
        return applyDialogWidth(activity, new DoubleMessageDialog(activity, R.style.DialogCommon));
    }

    public static GenderChooseDialog createGenderDialog(Activity activity) {
        return applyFullWidth(activity, new GenderChooseDialog(activity, R.style.DialogCommon));
    }

    public static HeadChooseDialog createHeadChooseDialog(Activity activity) {
        return applyFullWidth(activity, new HeadChooseDialog(activity, R.style.DialogCommon));
    }


    /**
     * The width is written into the dialog window's layout params before the dialog is shown.
     * Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 4 / 5
     * = 864 pixels, and 1081 gives 4324 / 5 = 864 after truncation.
     */
    private static <T extends Dialog> T applyDialogWidth(Activity activity, T dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils2.getScreenWidth(activity) * 4 / 5;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Same as applyDialogWidth but uses the whole screen width, so a 1080-pixel screen gives a
     * 1080-pixel dialog.
     */
    private static <T extends Dialog> T applyFullWidth(Activity activity, T dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils2.getScreenWidth(activity);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

}
