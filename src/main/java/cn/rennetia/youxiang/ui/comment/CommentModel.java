/*
 * Posts a comment to a target, optionally as a reply to a player and tied to an order, together
 * with the stored account uid and token. The result comes back through the OnCommentResult
 * callback. publishComment is the plain form and delegates with no reply id or order id. A server
 * code of 0 means success. Any other server code, or on a network error the HTTP status or -1, is
 * passed to onCommentFailure. Requests are tagged with this instance so callers can cancel them.
 */
package cn.rennetia.youxiang.ui.comment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class CommentModel {
    /**
     * 发布评论
     *
     * @param targetId 目标Id
     * @param type     评论类型
     * @param comment  评论内容
     * @param result   评论结果回调
     */
    public void publishComment(String targetId, int type, String comment, @NonNull OnCommentResult result) {
        publishCommentToPlayer(targetId, type, comment, null, null, result);
    }

    public void publishCommentToPlayer(String targetId, int type, String comment, String playerId, String orderId, @NonNull final OnCommentResult result) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", AccountManager.getUid());
        httpParams.put("token", AccountManager.getToken());
        httpParams.put("id", targetId);
        // Hotel comments are sent with the room type; every other type is sent unchanged.
        type = type == CommentContract.TYPE_HOTEL ? CommentContract.TYPE_ROOM : type;
        httpParams.put("type", type);
        httpParams.put("content", comment);
        // parentId and orderId are sent only when non-empty, so a null or empty string leaves the
        // parameter out entirely.
        if (!TextUtils.isEmpty(playerId)) {
            httpParams.put("parentId", playerId);
        }

        if (!TextUtils.isEmpty(orderId)) {
            httpParams.put("orderId", orderId);
        }

        OkGo.post("http://www.service.example:8077/web/api/spot/saveComment")
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback(false) {

                    @Override
                    public void onSuccess(ExtraData extraData, Object responseData, Call call, Response response) {
                        // Only a server code of exactly 0 counts as success; the failure callback
                        // receives the server's own code.
                        if (extraData.code == 0) {
                            result.onCommentSuccess();
                        } else {
                            result.onCommentFailure(extraData.code);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 网络异常时没有响应
                        result.onCommentFailure(response != null ? response.code() : -1);
                    }
                });
    }

    /**
     * 评论结果回调接口
     */
    public interface OnCommentResult {
        /**
         * 评论成功
         */
        void onCommentSuccess();

        /**
         * 评论失败
         */
        void onCommentFailure(int code);
    }
}
