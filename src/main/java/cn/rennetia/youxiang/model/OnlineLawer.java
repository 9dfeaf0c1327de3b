/*
 * Holds the online lawyer reply: head portrait, name, profile and answering phone, each a plain
 * string with a getter and setter. The constructor pairs every instance with an inner Request
 * object, kept in the inherited request field. Request's toMap hands that Request to FieldMapUtils
 * to build the query parameters, and Request declares no fields of its own.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 在线律师. 请求不带参数，应答是当前在线接听电话的律师.
 */
@SuppressLint("ParcelCreator")
public class OnlineLawer extends BaseRequest<OnlineLawer.Requset> {

    private String headPortrait;
    private String lawyerName;
    /**
     * 律师简介
     */
    private String profile;
    /**
     * 接听电话
     */
    private String answerPhone;

    public OnlineLawer() {
        // Request is a non-static inner class, so it can only be created through an OnlineLawer
        // instance, as done here.
        request = new Requset();
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAnswerPhone() {
        return answerPhone;
    }

    public void setAnswerPhone(String answerPhone) {
        this.answerPhone = answerPhone;
    }

    /**
     * 没有字段，toMap 返回空 Map.
     */
    public class Requset {

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
