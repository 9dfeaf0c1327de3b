/*
 * Bundles a request of page, pagesize and cityCode strings with two response parts, a TopNewsBean
 * and an OtherNewsBean. Each part is null until its setter runs, and the two are set
 * independently.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class NewsInfo extends BaseRequest<NewsInfo.Request> {

    private TopNewsBean topNews;
    private OtherNewsBean otherNews;

    public TopNewsBean getTopNews() {
        return topNews;
    }

    public void setTopNews(TopNewsBean topNews) {
        this.topNews = topNews;
    }


    public OtherNewsBean getOtherNews() {
        return otherNews;
    }

    public void setOtherNews(OtherNewsBean otherNews) {
        this.otherNews = otherNews;
    }

    /**
     * Builds the inner Request here, which needs this enclosing instance, so request is ready
     * before a caller fills page, pagesize or cityCode.
     */
    public NewsInfo() {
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
