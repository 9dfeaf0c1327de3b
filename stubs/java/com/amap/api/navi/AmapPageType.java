// Stand-in for AMap navigation SDK's AmapPageType (no navigation here): which page the navigation screen opens on.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
