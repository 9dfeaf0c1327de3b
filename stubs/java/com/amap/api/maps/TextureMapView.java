// Stand-in for AMap 3D map SDK's TextureMapView (no map renderer here): the TextureView-backed twin of MapView that the SDK offers
// for maps inside scrolling layouts; a touch goes to the map's touch listener and a lifted finger is a tap on the map.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every touch goes to the map's touch listener; a finger lifted is a tap on the map (at the camera's target). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getMap().touch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        getMap().click(getMap().getCameraPosition().target);
        return true;
    }
}
