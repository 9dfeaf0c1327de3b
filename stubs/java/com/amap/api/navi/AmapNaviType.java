// Stand-in for AMap navigation SDK's AmapNaviType (no navigation here): the way of travel.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
