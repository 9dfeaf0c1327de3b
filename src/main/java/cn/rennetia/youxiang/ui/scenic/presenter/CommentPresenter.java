/*
 * Posts comment requests and turns the replies into view calls. Each request method posts a signed
 * request built from its argument's request.toMap() to a ServerConfig.buildUrl path, with this
 * object as the callback. requestWithParam picks the handler by comparing the reply URL with the
 * same built paths, so each request path and its match must stay identical. requestSimple and
 * requestWithResult show toasts only while the view is active.
 */
package cn.rennetia.youxiang.ui.scenic.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CommentInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.WonderfulCommentInfo;
import cn.rennetia.youxiang.model.WonderfulList;
import cn.rennetia.youxiang.ui.scenic.contract.CommentContract;

import com.alibaba.fastjson.JSON;

public class CommentPresenter implements SimpleRequestApi, CommentContract.Presenter {
    private CommentContract.View view;

    public CommentPresenter(CommentContract.View view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        // The null check comes first, so a null view yields false instead of throwing.
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String url, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String url, String params) {
        // This is an exact match on the full built URL. A reply for any other path matches no
        // branch and does nothing.
        if (TextUtils.equals(ServerConfig.buildUrl("commentreply/getCommentReplyPageList"), url)) {
            // fastjson parses the raw reply text into a WonderfulList. The same text is then
            // logged.
            WonderfulList commentInfoList = JSON.parseObject(params, WonderfulList.class);
            view.showComments(commentInfoList);
            Log.d("返回数据",params);
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addComment"), url)) {
            // The add replies are not parsed; a matching URL alone triggers the callback.
            view.onCommentAdded();
        } else if (TextUtils.equals(ServerConfig.buildUrl("commentreply/addCommentReply"), url)) {
            view.onCommentReplyAdded();
        }
    }

    @Override
    public void requestSimple(String url, SimpleResponse response) {
        // A null response, or an empty or null msg, shows nothing.
        if (canProceed() && response != null && !TextUtils.isEmpty(response.msg)) {
            Toast.makeText(view.getContext(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestWithResult(String url, com.lzy.okgo.model.Response result) {
        if (canProceed()) {
            // Any result reaching here shows the generic connection-failure text, whatever the
            // url.
            Toast.makeText(view.getContext(), R.string.error_connect_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void loadComments(WonderfulCommentInfo getCommentsInfo) {
        // getCommentsInfo.request must be set, because its toMap() supplies the post parameters.
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/getCommentReplyPageList"),
                getCommentsInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addComment(CommentInfo addCommentInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addComment"),
                addCommentInfo.request.toMap(), this, view.getContext());
    }

    @Override
    public void addCommentReply(CommentInfo addCommentReplyInfo) {
        ApiClient.postSignedDefault(ServerConfig.buildUrl("commentreply/addCommentReply"),
                addCommentReplyInfo.request.toMap(), this, view.getContext());
    }
}
