/*
 * Reads which third-party accounts are bound to the user, and binds or unbinds them through the
 * model. Each call takes uid and token, and only code 0 is passed to the view as success.
 * onDestroy clears the view and cancels OkGo requests tagged with the model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.person.PersonBindContract;
import cn.rennetia.youxiang.ui.person.bean.BindInfo;
import cn.rennetia.youxiang.ui.person.m.PersonBindModel;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class PersonBindPresenter implements PersonBindContract.P {
    private PersonBindContract.V mView;
    private PersonBindContract.M mModel;

    public PersonBindPresenter(PersonBindContract.V view) {
        mView = view;
        mModel = new PersonBindModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getBindInfo(String uid, String token) {
        // A nonzero code is dropped without any message. Only a failed request passes
        // person_bind_get_bind_info_failed to T.showShort.
        mModel.getBindInfo(uid, token, new JsonCallback<BindInfo>() {
            @Override
            public void onSuccess(ExtraData data, BindInfo bindInfo, Call call, Response response) {
                if (data.code == 0) {
                    mView.getBindInfoSuccess(bindInfo);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                T.showShort(R.string.person_bind_get_bind_info_failed);
            }
        });
    }

    @Override
    public void bindThirdParty(String uid, String token, final AuthBean authBean, final int type) {
        mModel.bindThirdParty(uid, token, authBean, type, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                // authBean and type are final so that a code-0 reply can hand them straight back
                // through bindThirdPartySuccess.
                switch (data.code) {
                    case 0:
                        mView.bindThirdPartySuccess(type, authBean);
                        break;
                    // Code -112 passes a different already-bound string to T.showShort for type 3
                    // and for type 1. Any other type gets no message.
                    case -112:
                        // 3: QQ, 1: WeChat
                        if (type == 3) {
                            T.showShort("该QQ号已被绑定");
                        } else if (type == 1) {
                            T.showShort("该微信号已被绑定");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void unBindThirdParty(String uid, String token, final int type) {
        // Only code 0 is handled, and it passes the same type back through
        // unBindThirdPartySuccess. Other codes and failed requests produce no view call, since
        // there is no onError override.
        mModel.unBindThirdParty(uid, token, type, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                switch (data.code) {
                    case 0:
                        mView.unBindThirdPartySuccess(type);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
