// Stand-in for Umeng share's SocializeUtils (not served): dialog helper used around share calls.
package com.umeng.socialize.utils;

import android.app.Dialog;

public final class SocializeUtils {

    private SocializeUtils() {
    }

    /** Dismisses the dialog if it is showing; null or closed dialogs are fine. */
    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window may already be gone
            }
        }
    }
}
