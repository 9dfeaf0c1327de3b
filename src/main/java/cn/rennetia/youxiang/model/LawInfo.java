/*
 * Pairs a paged query by page, pagesize and userId with its reply, an int totalcount and a list of
 * LawBean entries; the constructor installs the Request so callers only set fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class LawInfo extends BaseRequest<LawInfo.Request> {

    private int totalcount;

    /**
     * Stays null until setResult runs, while totalcount defaults to 0, so a reply that sets
     * neither reads back as null and 0.
     */
    private List<LawBean> result;

    public List<LawBean> getResult() {
        return result;
    }

    public void setResult(List<LawBean> result) {
        this.result = result;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public LawInfo() {
        request = new Request();
    }

    public class Request {
        public String page;
        public String pagesize;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
