/*
 * Groups one region's name under the first letter it is indexed by, together with the list of
 * scenic-spot beans that belong to it.
 */
package cn.rennetia.youxiang.model;

import java.util.List;

/**
 * 按字母分组的地区 (PositioningCityInfo.cityList 的一项).
 */
public class PositioningRegionBean {

    /**
     * firstLetter is a string, so grouping or sorting code should compare it with equals or
     * compareTo, not with ==.
     */
    private String firstLetter;
    private String name;
    /**
     * 该地区的景区
     */
    private List<PositionIngSecincBean> regionSecnicList;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PositionIngSecincBean> getRegionSecnicList() {
        return regionSecnicList;
    }

    public void setRegionSecnicList(List<PositionIngSecincBean> regionSecnicList) {
        this.regionSecnicList = regionSecnicList;
    }
}
