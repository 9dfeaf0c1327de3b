/*
 * Opens the AMap navigation route page for driving from a start point to an end point, using the
 * SDK's built-in voice. The shared instance is created on first use and holds no state, so any
 * caller can reuse it.
 */
package cn.rennetia.youxiang.map3d.helper;

import android.content.Context;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;

/**
 * 导航助手类
 */

public class NavigationHelper {

    public static NavigationHelper instance;

    public static NavigationHelper getInstance() {
        if (instance == null) {
            instance = new NavigationHelper();
        }
        return instance;
    }

    /**
     * 高德地图导航框架
     *
     * @param context       上下文
     * @param startPoi      起点
     * @param endPoi        终点
     * @param naviInfoCallback 导航回调
     */
    public void startNavigation(Context context, Poi startPoi, Poi endPoi, INaviInfoCallback naviInfoCallback) {
        // The null second argument passes no waypoint list; DRIVER selects driving and NAVI opens
        // the page on its navigation view.
        AmapNaviParams mAmapNaviParams = new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI);
        mAmapNaviParams.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(
                context.getApplicationContext(), mAmapNaviParams, naviInfoCallback);
    }
}
