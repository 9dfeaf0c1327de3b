// Stand-in for AMap 3D map SDK's LocationSource (no map renderer here): the app's feed of positions for the my-location layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    /** Called when the my-location layer is turned on; the source then pushes positions to the listener. */
    void activate(OnLocationChangedListener listener);

    /** Called when the my-location layer is turned off. */
    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
