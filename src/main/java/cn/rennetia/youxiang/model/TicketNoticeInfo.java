/*
 * Fetches a scenic spot's ticket notice: callers set secnicId on the Request created in the
 * constructor and send the result of toMap, and the reply fills a title and HTML content.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 购票须知 ticketnotice/getTicketNoticeBySecnicId 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class TicketNoticeInfo extends BaseRequest<TicketNoticeInfo.Request> {

    private String title;
    /**
     * HTML
     */
    private String content;

    public TicketNoticeInfo() {
        request = new Request();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns markup, not plain text; render it in a web view or convert it before showing it as
     * text.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public class Request {
        public String secnicId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
