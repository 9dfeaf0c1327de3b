/*
 * Loads one guide's detail. Callers set id, type and userId on the Request made by the constructor
 * and send the result of toMap. The reply fills the title, HTML content, comment count, a type and
 * an optional catalog list of CatalogBean entries.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

/**
 * 攻略详情 tourstrategy/gettourstrategybyid 的请求与应答.
 */
@SuppressLint("ParcelCreator")
public class StrategyDetailInfo extends BaseRequest<StrategyDetailInfo.Request> {

    private String title;
    /**
     * HTML
     */
    private String content;
    private int commentNum;
    /**
     * 0 时带目录 catalog
     */
    private int type;
    /**
     * This can be null when the reply carries no catalog, so check it before iterating.
     */
    private List<CatalogBean> catalog;

    public StrategyDetailInfo() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<CatalogBean> catalog) {
        this.catalog = catalog;
    }

    public class Request {
        public String id;
        /**
         * Request.type is a string while the reply's type is an int, so convert the value when
         * copying one into the other.
         */
        public String type;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
