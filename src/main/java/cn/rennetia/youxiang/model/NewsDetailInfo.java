/*
 * Request and response for one news item: request carries the item id, and the response gives a
 * title, HTML content and a comment count. The annotation silences lint's ParcelCreator check.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 新闻详情 news/getNewsDetails 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class NewsDetailInfo extends BaseRequest<NewsDetailInfo.Request> {

    private String title;
    /**
     * HTML
     */
    private String content;
    /**
     * As an int, the count stays 0 when nothing sets it.
     */
    private int commentNum;

    /**
     * Creates the Request, so request.id can be set before the call.
     */
    public NewsDetailInfo() {
        request = new Request();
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
         * Returns FieldMapUtils.toFieldMap for this Request.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
