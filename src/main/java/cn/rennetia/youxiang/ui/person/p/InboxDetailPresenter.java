/*
 * Loads one inbox message's content and tells the server a message was read, forwarding only
 * code-0 results to the view. onDestroy clears the view and cancels OkGo requests tagged with the
 * model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.InboxDetailContract;
import cn.rennetia.youxiang.ui.person.bean.Inbox;
import cn.rennetia.youxiang.ui.person.m.InboxDetailModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class InboxDetailPresenter implements InboxDetailContract.P {
    private InboxDetailContract.V mView;
    private InboxDetailContract.M mModel;

    public InboxDetailPresenter(InboxDetailContract.V view) {
        mView = view;
        mModel = new InboxDetailModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void markRead(String uid, String token, String msgId) {
        // The callback gets setIntercept with code -109 before it is handed to the model. A code-0
        // reply calls markReadSuccess, and every other code is ignored.
        mModel.markRead(uid, token, msgId, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                switch (data.code) {
                    case 0:
                        mView.markReadSuccess();
                        break;
                    default:
                        break;
                }
            }
        }.setIntercept(new int[] {-109}));
    }

    @Override
    public void getContentDetail(String pushMsgId) {
        // The indicator turned on here is turned off in onAfter, which OkGo calls once the request
        // ends whether it succeeded or failed, so an error does not leave it on.
        mView.setLoadingIndicator(true);
        mModel.getContentDetail(pushMsgId, new JsonCallback<Inbox>() {
            @Override
            public void onSuccess(ExtraData data, Inbox inbox, Call call, Response response) {
                switch (data.code) {
                    case 0:
                        mView.getContentDetailSuccess(inbox);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAfter(Inbox inbox, Exception e) {
                super.onAfter(inbox, e);
                mView.setLoadingIndicator(false);
            }
        });
    }
}
