/*
 * Pairs a city code with its list of regions, and each region carries an id, a name and
 * coordinates kept as strings; both types are Serializable, so a whole city can be passed along in
 * one object.
 */
package cn.rennetia.youxiang.ui.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    private String code;
    private List<Region> regions;

    public CityBean(String code, List<Region> regions) {
        this.code = code;
        this.regions = regions;
    }

    public String getCode() {
        return code;
    }

    public List<Region> getRegions() {
        return regions;
    }


    /**
     * Longitude and latitude stay as text here, so callers must parse them to get numbers.
     */
    public static class Region implements Serializable {
        private String id;
        private String name;
        private String lon;
        private String lat;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }
    }
}
