/*
 * Pairs a page, pagesize and cityCode request with response fields: a list of VideoResultBean and
 * an int total count. The list is null and the count 0 until the setters run.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class VideoInfo extends BaseRequest<VideoInfo.Request> {

    private List<VideoResultBean> result;
    private int totalcount;

    public List<VideoResultBean> getResult() {
        return result;
    }

    public void setResult(List<VideoResultBean> result) {
        this.result = result;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * The inner Request needs an enclosing VideoInfo, so it is built in the constructor.
     */
    public VideoInfo() {
        request = new Request();
    }


    public class Request {
        public String page;
        public String pagesize;
        public String cityCode;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
