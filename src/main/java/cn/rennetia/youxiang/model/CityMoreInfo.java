/*
 * Pairs a paged query by objectId and category with its reply of totalcount and a CityImageBean
 * list; the constructor puts a Requset into the inherited request field.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class CityMoreInfo extends BaseRequest<CityMoreInfo.Requset> {
    /**
     * Unlike ActivityInfo, AnswerListInfo and LawInfo, totalcount here is a public String, so
     * callers must parse it before doing arithmetic such as page counts.
     */
    public String totalcount;
    public List<CityImageBean> result;

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public List<CityImageBean> getResult() {
        return result;
    }

    public void setResult(List<CityImageBean> result) {
        this.result = result;
    }

    public CityMoreInfo() {
        request = new Requset();
    }

    public class Requset {

        public String objectId;
        public String category;
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
