// Stand-in for PhotoView (com.bm.library, not served): an ImageView whose zoom gestures are switched on by enable(); here it shows the image only.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns on pinch and double-tap zoom. */
    public void enable() {
        zoomEnabled = true;
    }
}
