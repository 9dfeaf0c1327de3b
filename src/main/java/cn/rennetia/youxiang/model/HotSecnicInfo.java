/*
 * Pairs a query by location with its reply, a list of HomeRecommenHotCity entries in hotList; it
 * carries no page fields or count, and the constructor installs the Request.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class HotSecnicInfo extends BaseRequest<HotSecnicInfo.Request> {

    /**
     * Stays null until setHotList is called, so readers should check it before iterating.
     */
    private List<HomeRecommenHotCity> hotList;

    public List<HomeRecommenHotCity> getHotList() {
        return hotList;
    }

    public void setHotList(List<HomeRecommenHotCity> hotList) {
        this.hotList = hotList;
    }


    public HotSecnicInfo() {
        request = new Request();
    }

    public class Request {
        public String location;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
