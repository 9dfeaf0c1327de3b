// Stand-in for AMap 3D map SDK's CameraPosition (no map renderer here): where the map camera looks.
package com.amap.api.maps.model;

public final class CameraPosition {

    /** Centre of the view; null until the camera was moved somewhere. */
    public final LatLng target;
    /** Rotation of the map in degrees clockwise from north. */
    public final float bearing;

    public CameraPosition(LatLng target, float bearing) {
        this.target = target;
        this.bearing = bearing;
    }
}
