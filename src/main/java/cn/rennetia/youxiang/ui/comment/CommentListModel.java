/*
 * Fetches one page of comments for a target with an asynchronous GET carrying the target id,
 * comment type, page number and page size.
 */
package cn.rennetia.youxiang.ui.comment;

import cn.rennetia.youxiang.net.JsonCallback;

import com.lzy.okgo.OkGo;

import java.util.List;

public class CommentListModel {
    /**
     * 获取评论列表
     *
     * @param targetId 目标Id
     * @param type     评论类型
     * @param callback 请求回调
     */
    public void getCommentList(String targetId, int type, int page, int pageSize, final JsonCallback<List<CommentBean>> callback) {
        // The result goes to the given callback; the request is tagged with this model instance,
        // so presenters can cancel it with cancelTag(model).
        OkGo.get("http://www.service.example:8077/web/api/community/comments")
                .params("id", targetId)
                .params("type", type)
                .params("pageNumber", page)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(callback);
    }
}
