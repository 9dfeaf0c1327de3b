/*
 * Sets up a continuous high-accuracy AMap client with addresses in onCreate and starts it in
 * onStartCommand. Each callback saves the result on the app object whether it succeeded or not.
 * Coordinates and address go to preferences only when the error code is 0. The global broadcast is
 * then sent after every non-null result, so receivers must read the stored values. onDestroy stops
 * and releases the client.
 */
package cn.rennetia.youxiang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.utils.SharedPreferenceHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the user every 30 seconds while the old main screen runs. Each result (with its error
 * code) is kept in {@link MyApp#setMyLocation}; a successful one is also stored as the strings
 * "lat", "lon" and "addr" of {@link SharedPreferenceHelper}. Then the broadcast
 * "cn.rennetia.youxiang.LocationChanged" goes out, without extras.
 */
public class LocationService extends Service implements AMapLocationListener {

    public static final String ACTION_LOCATION_CHANGED = "cn.rennetia.youxiang.LocationChanged";

    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context keeps the client from holding the service beyond its lifetime.
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Continuous mode with a 30000 ms interval gives a callback about every 30 seconds until
        // stopLocation.
        option.setOnceLocation(false);
        option.setInterval(30000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command calls startLocation again. START_STICKY asks the system to recreate
        // the service after it is killed, and onStartCommand then starts location again.
        locationClient.startLocation();
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // Failed fixes are stored too, so readers of setMyLocation's value must check the error
        // code themselves.
        MyApp.getInstance().setMyLocation(location);
        if (location.getErrorCode() == 0) {
            SharedPreferenceHelper.put(this, "lat", String.valueOf(location.getLatitude()));
            SharedPreferenceHelper.put(this, "lon", String.valueOf(location.getLongitude()));
            // The four address parts are joined with no separator, for example province, city,
            // district and street as one string.
            SharedPreferenceHelper.put(this, "addr", location.getProvince() + location.getCity()
                    + location.getDistrict() + location.getStreet());
        }
        // Context.sendBroadcast sends this system-wide, not through LocalBroadcastHelper, and it
        // goes out even when the fix failed.
        sendBroadcast(new Intent(ACTION_LOCATION_CHANGED));
    }

    @Override
    public void onDestroy() {
        // The client is nulled after release so a second onDestroy does nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
