// Stand-in for the ImageSelector library (not served): hands the choice to the system's image picker;
// the caller's onActivityResult reads the chosen paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelectorUtils {

    public static final String SELECT_RESULT = "select_result";

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        openPhoto(activity, requestCode, isSingle, maxSelectCount, new ArrayList<String>());
    }

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, ArrayList<String> selected) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !isSingle && maxSelectCount > 1)
                .putStringArrayListExtra(SELECT_RESULT, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /** One image, which the picker is asked to let the user crop. */
    public static void openPhotoAndClip(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra("crop", "true")
                .putStringArrayListExtra(SELECT_RESULT, new ArrayList<String>());
        activity.startActivityForResult(intent, requestCode);
    }
}
