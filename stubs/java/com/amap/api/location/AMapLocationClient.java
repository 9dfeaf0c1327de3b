// Stand-in for AMap location SDK's AMapLocationClient (not served): no positioning service here; it delivers the position
// set by the system properties amap.lat, amap.lon, amap.province, amap.city, amap.citycode, amap.district, amap.street
// (defaults: central Beijing), or a failure when amap.error holds a non-zero AMap error code.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener target = listener;
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, option.interval));
            }
            if (target != null) {
                target.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts a session; the first result arrives on the main thread right after this call. */
    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        int error = Integer.parseInt(System.getProperty("amap.error", "0"));
        if (error != 0) {
            location.errorCode = error;
            location.errorInfo = "location failed, code " + error;
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "39.9042")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lon", "116.4074")));
        if (option.needAddress) {
            location.province = System.getProperty("amap.province", "北京市");
            location.city = System.getProperty("amap.city", "北京市");
            location.cityCode = System.getProperty("amap.citycode", "010");
            location.district = System.getProperty("amap.district", "东城区");
            location.street = System.getProperty("amap.street", "");
        }
        return location;
    }
}
