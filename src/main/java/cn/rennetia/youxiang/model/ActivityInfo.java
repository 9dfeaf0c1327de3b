/*
 * Holds both sides of an activity list call: the caller fills the Request in the inherited request
 * field, and the reply fills totalcount and result.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class ActivityInfo extends BaseRequest<ActivityInfo.Request> {

    private int totalcount;

    private List<ActivityResultBean> result;

    public List<ActivityResultBean> getResult() {
        return result;
    }

    public void setResult(List<ActivityResultBean> result) {
        this.result = result;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public ActivityInfo() {
        request = new Request();
    }

    /**
     * Inner, non-static class, so a Request can only be created through an ActivityInfo, which the
     * constructor does; page and pagesize are text, not numbers.
     */
    public class Request {
        public String cityCode;
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
