// Stand-in for AMap location SDK's AMapLocationClientOption (not served): how and how often to locate.
package com.amap.api.location;

/**
 * Holds location settings for a client; choosing the SignIn purpose also makes the session
 * one-shot.
 */
public class AMapLocationClientOption {

    /**
     * Only Hight_Accuracy here; the SDK's enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * The SDK's enum also has HTTPS.
     */
    public enum AMapLocationProtocol {
        HTTP
    }

    /**
     * The SDK's enum also has Transport and Sport.
     */
    public enum AMapLocationPurpose {
        SignIn
    }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    AMapLocationPurpose purpose;
    boolean needAddress = true;
    boolean wifiScan = true;
    boolean gpsFirst;
    long interval = 2000;
    boolean onceLocation;
    boolean onceLocationLatest;
    boolean locationCacheEnable = true;
    boolean sensorEnable;
    long httpTimeOut = 30000;

    public static void setLocationProtocol(AMapLocationProtocol value) {
        protocol = value;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode value) {
        mode = value;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose value) {
        purpose = value;
        if (value == AMapLocationPurpose.SignIn) {
            onceLocation = true;
        }
        return this;
    }

    /** Whether results carry province, city, district and street. */
    public AMapLocationClientOption setNeedAddress(boolean value) {
        needAddress = value;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean value) {
        wifiScan = value;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean value) {
        gpsFirst = value;
        return this;
    }

    /** Time between results in continuous mode, in ms. */
    public AMapLocationClientOption setInterval(long value) {
        interval = value;
        return this;
    }

    /** Whether one result ends the session. */
    public AMapLocationClientOption setOnceLocation(boolean value) {
        onceLocation = value;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean value) {
        onceLocationLatest = value;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean value) {
        locationCacheEnable = value;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean value) {
        sensorEnable = value;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long value) {
        httpTimeOut = value;
        return this;
    }
}
