/*
 * Connects the comment-writing view to CommentModel. At publish time it reads the target id,
 * comment type and order id from the view, sends the comment, and maps the model's result onto the
 * view's success or failure callback. onDestroy cancels pending requests tagged with the model.
 */
package cn.rennetia.youxiang.ui.comment;

import com.lzy.okgo.OkGo;

public class CommentPresenter implements CommentContract.Presenter {

    CommentContract.View view;
    CommentModel model;

    public CommentPresenter(CommentContract.View view) {
        this.view = view;
        model = new CommentModel();
    }

    @Override
    public void publish(String comment) {
        publishToPlayer(comment, null);
    }

    @Override
    public void publishToPlayer(String comment, String playerId) {
        // View values are read at each call rather than cached, so the current target, type and
        // order id are always sent.
        model.publishCommentToPlayer(view.getTargetId(), view.getCommentType(), comment, playerId, view.getOrderId(), new CommentModel.OnCommentResult() {
            @Override
            public void onCommentSuccess() {
                view.onCommentSuccess();
            }

            @Override
            public void onCommentFailure(int code) {
                // The failure code is dropped; the view only learns that the post failed.
                view.onCommentFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
