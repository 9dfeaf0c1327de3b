/*
 * Pairs a request of name, page, pagesize and areaCode strings with three response fields: an int
 * total count, a list of PositioningRegionBean and a separate list of PositioningHotCity. The two
 * lists are independent of each other and of totalcount, and each stays null until its setter is
 * called.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class PositioningCityInfo extends BaseRequest<PositioningCityInfo.Request> {


    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int totalcount;
    private List<PositioningRegionBean> cityList;
    private List<PositioningHotCity> hotList;


    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<PositioningRegionBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<PositioningRegionBean> cityList) {
        this.cityList = cityList;
    }

    public List<PositioningHotCity> getHotList() {
        return hotList;
    }

    public void setHotList(List<PositioningHotCity> hotList) {
        this.hotList = hotList;
    }

    /**
     * The non-static inner Request needs an outer instance, which is why it is created in the
     * constructor.
     */
    public PositioningCityInfo() {
        request = new Request();
    }


    public class Request {
        public String name;
        public String page;
        public String pagesize;
        public String areaCode;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
