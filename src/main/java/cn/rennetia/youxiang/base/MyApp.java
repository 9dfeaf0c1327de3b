/*
 * Holds process-wide state for the older screens, the chosen area and the latest location, in one
 * lazily created object that wraps the application context. getSaftyMyLocation builds a usable
 * coordinate from these in a fixed order of preference. Nothing is saved, so the state is lost
 * when the process ends.
 */
package cn.rennetia.youxiang.base;

import android.content.Context;
import android.content.ContextWrapper;

import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.map3d.helper.LocationHelper;
import cn.rennetia.youxiang.ui.home.bean.Area;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

/**
 * 旧版界面共用的应用状态：当前区域和最近一次定位. 它不是第二个 Application，而是包着唯一的
 * Application（{@link TourismApplication}）的 Context，所以旧版代码拿它取资源、启动服务和界面.
 */
public class MyApp extends ContextWrapper {

    private static MyApp instance;

    private Area area;
    private AMapLocation myLocation;
    private boolean myLocationPriority = true;

    private MyApp(Context base) {
        super(base);
    }

    /**
     * Synchronized so two threads cannot create two instances. It throws if called before
     * TourismApplication has its context.
     */
    public static synchronized MyApp getInstance() {
        if (instance == null) {
            Context app = TourismApplication.getAppContext();
            if (app == null) {
                throw new IllegalStateException("TourismApplication has not been created yet");
            }
            instance = new MyApp(app);
        }
        return instance;
    }

    /**
     * 当前区域，启动页加载或在城市列表里选定；还没有时为 null.
     */
    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * 最近一次定位结果（可能带错误码）. 定位服务还没报告时，取主程序定位帮助类的最近结果；都没有时为 null.
     */
    public AMapLocation getMyLocation() {
        // Once a location is set here, it always wins over LocationHelper's, whichever is newer.
        return myLocation != null ? myLocation : LocationHelper.getInstance().getLastLocation();
    }

    public void setMyLocation(AMapLocation location) {
        this.myLocation = location;
    }

    /**
     * 不会为 null 的坐标：定位成功时为定位坐标，否则为当前区域的坐标，都没有时为 (0, 0).
     */
    public LatLng getSaftyMyLocation() {
        AMapLocation location = getMyLocation();
        // Error code 0 means the fix succeeded; a failed fix falls through to the area. Example: a
        // location with error code 12 and an area at (30.2, 120.1) returns (30.2, 120.1).
        if (location != null && location.getErrorCode() == 0) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (area != null) {
            return new LatLng(area.getLat(), area.getLon());
        }
        return new LatLng(0, 0);
    }

    /**
     * 为 true（默认）时首页跟随定位更新城市；用户在城市列表里选了别的城市后为 false.
     */
    public boolean isMyLocationPriority() {
        return myLocationPriority;
    }

    public void setMyLocationPriority(boolean myLocationPriority) {
        this.myLocationPriority = myLocationPriority;
    }
}
