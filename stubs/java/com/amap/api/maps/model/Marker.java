// Stand-in for AMap 3D map SDK's Marker (no map renderer here): one marker added to the map, with the object the app attaches.
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private Object object;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** No title is ever set by the app's calls, so this is null. */
    public String getTitle() {
        return null;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Replaces the marker's image. */
    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
