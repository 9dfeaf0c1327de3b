// Stand-in for the ImageSelector library (not served): opens its picker screen (ImageSelectorActivity), which hands
// the choice to the system's image picker; the caller's onActivityResult reads the chosen paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelectorUtils {

    public static final String SELECT_RESULT = "select_result";

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        openPhoto(activity, requestCode, isSingle, maxSelectCount, new ArrayList<String>());
    }

    /** The selected images come back first in the result, the new ones after them, maxSelectCount in all. */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.MAX_SELECT_COUNT, isSingle ? 1 : maxSelectCount)
                .putStringArrayListExtra(ImageSelectorActivity.SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /** One image; the clip frame the library would let the user set is the whole image here. */
    public static void openPhotoAndClip(Activity activity, int requestCode) {
        openPhoto(activity, requestCode, true, 1);
    }
}
