// Stand-in for AMap location SDK's AMapLocationListener (not served): receives each location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
