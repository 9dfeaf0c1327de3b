/*
 * Combines a paged answer query for one question with its reply: Request carries page, pagesize,
 * questionId and userId, and totalcount and result hold the returned count and AnswerListBean
 * list.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class AnswerListInfo extends BaseRequest<AnswerListInfo.Request> {

    private int totalcount;

    private List<AnswerListBean> result;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<AnswerListBean> getResult() {
        return result;
    }

    public void setResult(List<AnswerListBean> result) {
        this.result = result;
    }



    public class Request {
        public String page;
        public String pagesize;
        public String questionId;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }

    /**
     * Creating the Request here means request is already set when the constructor returns, so
     * callers only assign its fields before use.
     */
    public AnswerListInfo() {
        request = new Request();
    }
}
