// Stand-in for AMap 3D map SDK's CameraUpdate (no map renderer here): a camera move, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    /** Where the camera is to look; null leaves it where it is. */
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
