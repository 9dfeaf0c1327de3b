// Stand-in for AMap 3D map SDK's CameraPosition (no map renderer here): where the map camera looks.
package com.amap.api.maps.model;

public final class CameraPosition {

    /** Centre of the view; null until the camera was moved somewhere. */
    public final LatLng target;
    /** Rotation of the map in degrees clockwise from north. */
    public final float bearing;
    /** Zoom level and tilt in degrees, as set through the Builder (0 otherwise). */
    public final float zoom;
    public final float tilt;

    public CameraPosition(LatLng target, float bearing) {
        this(target, 0, 0, bearing);
    }

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
