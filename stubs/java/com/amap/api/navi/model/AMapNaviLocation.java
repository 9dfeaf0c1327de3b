// Stand-in for AMap navigation SDK's AMapNaviLocation (no navigation here): a position during navigation; never produced here.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
