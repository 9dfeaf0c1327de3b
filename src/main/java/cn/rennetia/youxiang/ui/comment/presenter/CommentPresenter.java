/*
 * Checks and submits a comment on an order, then reacts to the network outcome. submitComment
 * reads the text from the view, fills the shared OrderComment request and posts it signed to
 * appraise/addappraise, with this object as the callback. The callbacks act only for that URL and
 * only while the view is active: a toast and close on success, a failure toast otherwise.
 */
package cn.rennetia.youxiang.ui.comment.presenter;

import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.model.OrderComment;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.ui.comment.contract.CommentContract;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class CommentPresenter implements SimpleRequestApi, CommentContract.Presenter {

    private CommentContract.View2 view;
    /**
     * One request object is reused, and each submit overwrites objectId, type and content before
     * posting.
     */
    private OrderComment comment = new OrderComment();

    public CommentPresenter(CommentContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void requestWithCallback(String url, Request callback) {

    }

    @Override
    public void requestWithParam(String url, String response) {
        Logger.debug("onSuccess", response);
        // Responses for any other URL are ignored. The success text goes through view.onFailure,
        // which in CommentActivity is a plain toast, and then the screen closes.
        if (TextUtils.equals(ServerConfig.buildUrl("appraise/addappraise"), url)) {
            if (canProceed()) {
                view.onFailure(view.getContext().getString(R.string.toast_comment_success));
                view.close();
            }
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {
        Logger.debug("onFail", response);
        showSubmitFailure(url);
    }

    @Override
    public void requestWithResult(String url, Response response) {
        Logger.debug("onError", response);
        showSubmitFailure(url);
    }

    @Override
    public boolean canProceed() {
        // False when the view is null or not visible, which keeps every callback from touching a
        // finished screen.
        return view != null && view.isActive();
    }

    private void showSubmitFailure(String url) {
        if (TextUtils.equals(ServerConfig.buildUrl("appraise/addappraise"), url) && canProceed()) {
            view.onFailure("评价失败");
        }
    }

    @Override
    public void submitComment(String orderId) {
        if (canProceed()) {
            String content = view.getContent();
            // Content that StringUtils.isBlank rejects never reaches the server; the user gets a
            // prompt toast instead.
            if (StringUtils.isBlank(content)) {
                view.onFailure(view.getContext().getString(R.string.toast_comment_content));
            } else {
                comment.request.objectId = orderId;
                comment.request.type = "1";
                comment.request.content = content;
                ApiClient.postSignedDefault(ServerConfig.buildUrl("appraise/addappraise"),
                        comment.request.toMap(), this, view.getContext());
            }
        }
    }
}
