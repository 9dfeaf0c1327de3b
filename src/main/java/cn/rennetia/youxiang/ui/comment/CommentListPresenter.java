/*
 * Drives paged comment loading for a list view. refreshComments asks for page 1, and
 * loadMoreComments asks for the next page only while the server-reported total is larger than the
 * current page. Each successful response updates the paging state before it is passed to the view
 * with a refresh flag. setCommentType must be called first, because id and type are sent with
 * every request. Requests are tagged with the model, so onDestroy cancels any still in flight.
 */
package cn.rennetia.youxiang.ui.comment;

import cn.rennetia.youxiang.net.JsonCallback;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommentListPresenter implements CommentContract.ListPresenter {
    CommentContract.ListView view;
    CommentListModel model;

    private String id;
    private int type;
    /**
     * Paging state is overwritten from each successful response; it starts as one page of one, so
     * loadMoreComments only reports a null list until a fetch reports more pages.
     */
    private int pageNumber = 1;
    private int totalPage = 1;
    private int commentNum = 0;

    public CommentListPresenter(CommentContract.ListView view) {
        this.view = view;
        this.model = new CommentListModel();
    }

    @Override
    public void setCommentType(String id, int type) {
        this.type = type;
        this.id = id;
    }

    @Override
    public void refreshComments() {
        getCommentList(1, true);
    }

    @Override
    public void loadMoreComments() {
        // Example: after a response with pageNumber 2 and totalPage 3, this requests page 3; once
        // pageNumber reaches totalPage, the view gets a null list, the last known count and
        // isRefresh false.
        if (totalPage > pageNumber) {
            getCommentList(pageNumber + 1, false);
        }else{
            view.onCommentListFetched(null, commentNum, false);
        }
    }

    @Override
    public String getTargetId() {
        return id;
    }

    @Override
    public int getCommentType() {
        return type;
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }

    private void getCommentList(int page, final boolean isRefresh) {
        // The page size is fixed at 20 per request.
        model.getCommentList(id, type, page, 20, new JsonCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<CommentBean> commentBeen, Call call, Response response) {
                // A non-zero code leaves the paging state untouched and hands the view a null list
                // with the previous count.
                if (extraData.code == 0) {
                    totalPage = extraData.totalPage;
                    pageNumber = extraData.pageNumber;
                    commentNum = extraData.commentsNum;
                    view.onCommentListFetched(commentBeen, commentNum, isRefresh);
                } else {
                    view.onCommentListFetched(null, commentNum, isRefresh);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a transport error the reported count is 0, unlike the non-zero-code branch,
                // which keeps the last count.
                view.onCommentListFetched(null, 0, isRefresh);
            }
        });
    }
}
