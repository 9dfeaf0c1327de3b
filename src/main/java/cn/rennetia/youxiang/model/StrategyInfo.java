/*
 * Pages through guides: callers set title, page and pagesize on the Request made by the
 * constructor, and the reply fills totalcount and one page of StrategyBean entries in result.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

/**
 * 攻略分页 tourstrategy/gettourstrategypagelt 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class StrategyInfo extends BaseRequest<StrategyInfo.Request> {

    private int totalcount;
    private List<StrategyBean> result;

    public StrategyInfo() {
        request = new Request();
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<StrategyBean> getResult() {
        return result;
    }

    public void setResult(List<StrategyBean> result) {
        this.result = result;
    }

    public class Request {
        /**
         * 按标题搜索
         */
        public String title;
        /**
         * page and pagesize are strings, so numbers must be converted first, for example
         * String.valueOf(20) for a page size of 20.
         */
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
