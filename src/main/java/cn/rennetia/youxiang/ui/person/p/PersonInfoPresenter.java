/*
 * Edits, reads and uploads the user's profile through the model. It offers two edit variants, a
 * profile fetch, and an avatar upload that uses ImageCallback rather than JsonCallback. Code-0
 * replies and upload results go to the view, and onDestroy clears the view and cancels OkGo
 * requests tagged with the model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonInfoContract;
import cn.rennetia.youxiang.ui.person.bean.Personal;
import cn.rennetia.youxiang.ui.person.m.PersonInfoModel;
import cn.rennetia.youxiang.ui.share.ImgPostBean;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class PersonInfoPresenter implements PersonInfoContract.P {
    private PersonInfoContract.V mView;
    private PersonInfoContract.M mModel;

    public PersonInfoPresenter(PersonInfoContract.V view) {
        mView = view;
        mModel = new PersonInfoModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void editPersonalInfo(String uid, String token, Personal personal) {
        // This variant sends a whole Personal object. It shows a loading indicator that onAfter
        // clears after success or failure, and reports success with two empty strings rather than
        // the edited values.
        mView.showLoadingIndicator(true);
        mModel.editPersonalInfo(uid, token, personal, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                if (data.code == 0) {
                    mView.editPersonalInfoSuccess("", "");
                }
            }

            @Override
            public void onAfter(Object o, Exception e) {
                super.onAfter(o, e);
                mView.showLoadingIndicator(false);
            }
        });
    }

    @Override
    public void editPersonalInfo(String uid, String token, final String nickname, final String avatarPath) {
        // This variant shows no loading indicator. On code 0 it passes the submitted nickname and
        // avatarPath back through editPersonalInfoSuccess.
        mModel.editPersonalInfo(uid, token, nickname, avatarPath, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                if (data.code == 0) {
                    mView.editPersonalInfoSuccess(nickname, avatarPath);
                }
            }
        });
    }

    @Override
    public void getPersonInfo(String uid, String token) {
        mModel.getPersonalInfo(uid, token, new JsonCallback<Personal>() {
            @Override
            public void onSuccess(ExtraData data, Personal personal, Call call, Response response) {
                if (data.code == 0) {
                    mView.showPersonalInfo(personal);
                }
            }
        });
    }

    @Override
    public void uploadAvatar(String avatar) {
        // ImageCallback's onSuccessed receives no ExtraData, so no server code is checked: the
        // parsed ImgPostBean goes straight to the view, and a failed request calls
        // uploadAvatarFailed.
        mModel.uploadAvatar(avatar, new ImageCallback<ImgPostBean>() {
            @Override
            public void onSuccessed(ImgPostBean imgPostBean, Call call, Response response) {
                mView.uploadAvatarSuccess(imgPostBean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mView.uploadAvatarFailed();
            }
        });
    }
}
