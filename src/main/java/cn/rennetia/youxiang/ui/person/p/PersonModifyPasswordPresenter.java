/*
 * Submits a password change through the model, sending uid, token and the old and new passwords,
 * and reports the outcome to the view. onDestroy clears the view and cancels OkGo requests tagged
 * with the model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.ModifyPasswordContract;
import cn.rennetia.youxiang.ui.person.m.PersonModifyPasswordModel;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class PersonModifyPasswordPresenter implements ModifyPasswordContract.P {
    private ModifyPasswordContract.V mView;
    private ModifyPasswordContract.M mModel;

    public PersonModifyPasswordPresenter(ModifyPasswordContract.V view) {
        mView = view;
        mModel = new PersonModifyPasswordModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void onSubmitModify(String uid, String token, String oldPwd, String newPwd) {
        mModel.onSubmitModify(uid, token, oldPwd, newPwd, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                // Code 0 calls onSubmitSuccess, and -104 passes login_password_error to
                // T.showShort. Every other code, and any failed request, leaves the view without a
                // callback.
                switch (data.code) {
                    case 0:
                        mView.onSubmitSuccess();
                        break;
                    case -104:
                        T.showShort(R.string.login_password_error);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
