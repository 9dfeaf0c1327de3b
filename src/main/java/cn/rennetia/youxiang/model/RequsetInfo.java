/*
 * Pairs a request of page, pagesize, questioner, requestion, tag and userId strings with response
 * fields: a list of RequestBean entries and an int total count, the same response shape as
 * MyAnswerFragmentInfo.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class RequsetInfo extends BaseRequest<RequsetInfo.Request> {


    private List<RequestBean> result;
    /**
     * Nothing ties totalcount to result, so it can differ from result.size(), for example when
     * only one page of entries is held.
     */
    private int totalcount;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<RequestBean> getResult() {
        return result;
    }

    public void setResult(List<RequestBean> result) {
        this.result = result;
    }


    /**
     * The inner Request needs an enclosing RequsetInfo, so it is built here.
     */
    public RequsetInfo() {
        request = new Request();
    }


    public class Request {
        public String page;
        public String pagesize;
        public String questioner;
        public String requestion;
        public String tag;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
