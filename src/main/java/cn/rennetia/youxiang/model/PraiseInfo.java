/*
 * Sends objectType, memberId, type, userId and objectId as request strings and keeps two String
 * response values, status and thumbNum.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class PraiseInfo extends BaseRequest<PraiseInfo.Request> {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * thumbNum is a String rather than a number, so a caller wanting a count must parse it and
     * handle null or non-numeric text.
     */
    private String thumbNum;

    /**
     * Sets the inherited request field to a new inner Request, which requires this enclosing
     * instance.
     */
    public PraiseInfo() {
        request = new Request();
    }

    public String getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(String thumbNum) {
        this.thumbNum = thumbNum;
    }

    public class Request {
        public String objectType;
        public String memberId;
        public String type;
        public String userId;
        public String objectId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
