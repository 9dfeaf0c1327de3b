/*
 * Request and response for an activity's detail: request carries the activity id. The response's
 * type decides the display: "1" loads url, and any other value renders content as HTML. The class
 * declares no CREATOR, so the annotation silences lint's ParcelCreator check.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 活动详情 touract/gettouractdetails 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class ActivityDetailInfo extends BaseRequest<ActivityDetailInfo.Request> {

    /**
     * "1" 时打开 url，其余显示 content
     */
    private String type;
    private String url;
    private String title;
    /**
     * HTML
     */
    private String content;
    /**
     * Unlike the other fields this is an int, so it stays 0 when nothing sets it.
     */
    private int commentNum;

    /**
     * Creates the inner Request up front, so request.id can be set before the request is sent.
     */
    public ActivityDetailInfo() {
        request = new Request();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public class Request {
        public String id;

        /**
         * Hands this Request to FieldMapUtils.toFieldMap and returns its map unchanged.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
