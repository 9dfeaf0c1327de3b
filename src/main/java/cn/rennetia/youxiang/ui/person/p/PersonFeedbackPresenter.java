/*
 * Sends the user's feedback text with uid and token through the model, and calls sendSuccess only
 * when the reply's code is 0. onDestroy clears the view and cancels OkGo requests tagged with the
 * model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonFeedbackContract;
import cn.rennetia.youxiang.ui.person.m.PersonFeedbackModel;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class PersonFeedbackPresenter implements PersonFeedbackContract.P {
    private PersonFeedbackContract.V mView;
    private PersonFeedbackContract.M mModel;

    public PersonFeedbackPresenter(PersonFeedbackContract.V view) {
        mView = view;
        mModel = new PersonFeedbackModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void sendFeedback(String uid, String token, String content) {
        mModel.sendFeedback(uid, token, content, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                // A nonzero code or a failed request leaves the view without any callback.
                if (data.code == 0) {
                    mView.sendSuccess();
                }
            }
        });
    }
}
