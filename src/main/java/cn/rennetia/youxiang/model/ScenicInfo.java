/*
 * Pairs a request of secnicName, page, pagesize, latitude, longitude and location strings with two
 * response fields, an int total count and a list of ScenicBean results. The list stays null until
 * setResult runs.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

/**
 * 类描述：   搜索景点
 */
@SuppressLint("ParcelCreator")
public class ScenicInfo extends BaseRequest<ScenicInfo.Request> {


    /**
     * Left at 0 if never set; nothing here checks it against the size of result.
     */
    private int totalcount;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    private List<ScenicBean> result;

    public List<ScenicBean> getResult() {
        return result;
    }

    public void setResult(List<ScenicBean> result) {
        this.result = result;
    }

    /**
     * The inner Request needs this enclosing instance, so it is created in the constructor.
     */
    public ScenicInfo() {
        request = new Request();
    }


    public class Request {
        public String secnicName;
        public String page;
        public String pagesize;
        public String latitude;
        public String longitude;
        public String location;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
