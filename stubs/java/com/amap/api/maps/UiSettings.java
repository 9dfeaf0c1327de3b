// Stand-in for AMap 3D map SDK's UiSettings (no map renderer here): which map controls are shown.
package com.amap.api.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
