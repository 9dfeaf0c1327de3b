/*
 * Wraps an AMap location client in a lazily created shared instance that remembers the latest fix
 * it receives. Callers must call init with a context before start, because start uses the client
 * and option that init builds. stop does nothing before init. destroy drops both, so a later start
 * needs init again. Each callback with a non-null location replaces the stored one, whether it
 * succeeded or failed. getLastLocation returns null until the first callback arrives.
 */
package cn.rennetia.youxiang.map3d.helper;

import android.content.Context;

import cn.rennetia.youxiang.baselib.utils.Logger;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德地图定位帮助类
 */

public class LocationHelper {

    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = null;
    private Context context;
    private AMapLocation lastLocation;

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
            return instance;
        } else {
            return instance;
        }

    }

    public void init(Context context) {
        // The client is built from the application context rather than the caller's context.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = createOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Stored before the error code is checked, so a failed fix with a non-zero
                    // error code also becomes the last location.
                    lastLocation = aMapLocation;
                    if (aMapLocation.getErrorCode() == 0) {
                        Logger.log("location success");
                    } else {
                        Logger.log("location fail");
                    }
                }
            }
        });
    }

    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置返回地址信息
        option.setNeedAddress(true);
        // 设置强制刷新WIFI
        option.setWifiScan(true);
        // 不优先返回GPS定位结果
        option.setGpsFirst(false);
        // 设置发送定位请求的时间间隔
        option.setInterval(2000);
        option.setOnceLocationLatest(false);
        // 开启缓存
        option.setLocationCacheEnable(true);
        // 不使用传感器
        option.setSensorEnable(false);
        // 单次定位
        option.setOnceLocation(true);
        // 设置网络请求超时时间
        option.setHttpTimeOut(30000);
        /**
         * 设置定位协议
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }

    public void start() {
        applyAddressOption();
        // The option is pushed to the client again after the address flag is set, so any change
        // made to locationOption since init applies to this start.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void applyAddressOption() {
        locationOption.setNeedAddress(true);
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Once both are null, start cannot run until init is called again; stop and destroy
            // check for null and then do nothing.
            locationClient = null;
            locationOption = null;
        }
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }
}
