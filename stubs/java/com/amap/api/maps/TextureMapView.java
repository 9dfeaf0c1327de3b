// Stand-in for AMap 3D map SDK's TextureMapView (no map renderer here): a plain, empty FrameLayout (a ViewGroup like the SDK's) holding the AMap controller, the
// TextureView-backed twin of MapView (same life cycle calls) that the SDK offers for maps inside scrolling layouts.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final AMap map = new AMap();
    private boolean destroyed;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    /** The map counts as loaded right after the caller's current work: its load listener runs then. */
    public void onCreate(Bundle savedInstanceState) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    map.loaded();
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        map.destroy();
    }

    /** Every touch goes to the map's touch listener; a finger lifted is a tap on the map (at the camera's target). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.click(map.getCameraPosition().target);
        return true;
    }
}
