// Stand-in for the ImageSelector library's picker screen (not served): asks the system's image picker, copies each
// image chosen (a content Uri) to a file in the app's cache, and finishes with the paths under the library's result
// key: the images already selected first, then the new ones in the order picked, at most the count asked.
// The PhotoPicker stand-in's screen is this one under that library's keys.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Hands the choice to the system's image picker, where the library shows its own image grid. The
 * paths returned point to copies in the app's cache directory, not to the images' own files.
 */
public class ImageSelectorActivity extends Activity {

    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECTED = "selected";

    private static final int PICK = 1;

    private final String resultKey;
    private final String countKey;

    public ImageSelectorActivity() {
        this(ImageSelectorUtils.SELECT_RESULT, MAX_SELECT_COUNT);
    }

    protected ImageSelectorActivity(String resultKey, String countKey) {
        this.resultKey = resultKey;
        this.countKey = countKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(countKey, 1) > 1);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            picked.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<String> paths = getIntent().getStringArrayListExtra(SELECTED);
        paths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        int max = getIntent().getIntExtra(countKey, 1);
        for (int i = 0; i < picked.size() && paths.size() < max; i++) {
            try {
                paths.add(copyToCache(picked.get(i)));
            } catch (IOException e) {
                Log.w("ImageSelector", "unreadable image " + picked.get(i), e);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey, paths));
        finish();
    }

    private String copyToCache(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = File.createTempFile("picked", "." + (extension == null ? "jpg" : extension), getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }
}
