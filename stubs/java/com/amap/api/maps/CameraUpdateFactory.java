// Stand-in for AMap 3D map SDK's CameraUpdateFactory (no map renderer here): builds camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Looks at the middle of the bounds (there is no screen to fit them to); bounds without points leave the camera still. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null || bounds.southwest == null || bounds.northeast == null) {
            return new CameraUpdate(null);
        }
        return new CameraUpdate(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2));
    }

    /** Looks at the position's target (null leaves the camera still). */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position == null ? null : position.target);
    }
}
