/*
 * Fetches one question's details. Callers set the question id and user id on the Request created
 * in the constructor, and toMap turns that Request into parameters through FieldMapUtils. The
 * reply fills the outer fields with the question text, tag, creation date and a follow state.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 问题详情 qa/getQuestionDetails 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class RequestDetailInfo extends BaseRequest<RequestDetailInfo.Request> {

    private String id;
    /**
     * 问题内容
     */
    private String requestion;
    private String tag;
    private String createDate;
    /**
     * "1" 已关注
     */
    private String attentionStatus;

    public RequestDetailInfo() {
        request = new Request();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestion() {
        return requestion;
    }

    public void setRequestion(String requestion) {
        this.requestion = requestion;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * This is a string, so test it with "1".equals(getAttentionStatus()); that form also gives
     * false when the field is null.
     */
    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public class Request {
        /**
         * Request.id and the outer id are separate fields; setting one does not set the other.
         */
        public String id;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
