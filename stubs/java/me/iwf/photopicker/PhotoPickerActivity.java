// Stand-in for the PhotoPicker library's picker screen (not served): the ImageSelector stand-in's screen under this
// library's keys, EXTRA_MAX_COUNT asked and KEY_SELECTED_PHOTOS answered.
package me.iwf.photopicker;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class PhotoPickerActivity extends ImageSelectorActivity {

    public PhotoPickerActivity() {
        super(PhotoPicker.KEY_SELECTED_PHOTOS, PhotoPicker.EXTRA_MAX_COUNT);
    }
}
