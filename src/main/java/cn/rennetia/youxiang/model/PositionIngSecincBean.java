/*
 * Plain bean of six String properties (secnicId, secnicName, firstLetter, latitude, longitude and
 * regionId), each with a getter and a setter that store and return the value unchecked. It extends
 * nothing and has no request part.
 */
package cn.rennetia.youxiang.model;

public class PositionIngSecincBean {
    private String secnicId;
    private String firstLetter;
    /**
     * Coordinates are kept as Strings, so any numeric parsing or range check falls to the code
     * that reads them.
     */
    private String latitude;
    private String longitude;
    private String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    private String secnicName;

    public String getSecnicName() {
        return secnicName;
    }

    public void setSecnicName(String secnicName) {
        this.secnicName = secnicName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSecnicId() {
        return secnicId;
    }

    public void setSecnicId(String secnicId) {
        this.secnicId = secnicId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /**
     * Stores whatever String is given, including null or text longer than one character; nothing
     * here enforces a single letter.
     */
    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
