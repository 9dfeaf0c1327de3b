/*
 * Couples an outgoing parameter object, held in the inherited request field, with two response
 * fields: a list of RequestBean items and an int total count. Callers fill the Request strings and
 * turn them into a map through toMap, then read result and totalcount once the setters have run.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class MyAnswerFragmentInfo extends BaseRequest<MyAnswerFragmentInfo.Request> {

    /**
     * Request is a non-static inner class, so it needs an enclosing instance; building it here
     * sets request as soon as the object exists.
     */
    public MyAnswerFragmentInfo() {
        request = new Request();
    }

    private List<RequestBean> result;
    private int totalcount;

    public List<RequestBean> getResult() {
        return result;
    }

    public void setResult(List<RequestBean> result) {
        this.result = result;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public class Request {
        public String page;
        public String pagesize;
        public String answerer;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
