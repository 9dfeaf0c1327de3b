/*
 * Presents the player sign-up flow by sitting between the view and a PlayerSignUpModel it creates
 * itself. Each user action turns the view's loading indicator on, calls the model, and translates
 * the asynchronous result into view callbacks. An upload reports success only when the server
 * status equals "success". It then gathers each returned file's source path in order. A form save
 * is judged by the response's extra code. getThankingTxt answers straight away with null and makes
 * no request. onDestroy cancels any request still tagged with the model. It should be called when
 * the view goes away so callbacks do not reach a dead view.
 */
package cn.rennetia.youxiang.ui.signup.p;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.signup.control.PlayerSignUpControl;
import cn.rennetia.youxiang.ui.signup.m.PlayerSignUpModel;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PlayerSignUpP implements PlayerSignUpControl.P {
    private PlayerSignUpControl.V view;
    private PlayerSignUpControl.M model;

    public PlayerSignUpP(PlayerSignUpControl.V view) {
        this.view = view;
        model = new PlayerSignUpModel();
    }

    @Override
    public void postManyImg(ArrayList<File> imgList) {
        view.setLoadingIndicator(true);
        model.postManyImgToResourceHttp(imgList, new ManyImageCallback<PostManyImgBean>() {
            @Override
            public void onSuccessed(PostManyImgBean postManyImgBean, Call call, Response
                    response) {
                ArrayList<String> imgPathList = new ArrayList<>();
                // Only the two failure paths turn the indicator off here; the success path leaves
                // it on and passes the paths to postImgSuccess.
                if (postManyImgBean.getStatus().equals("success")) {

                    ArrayList<PostManyImgBean.ManyBmpBackFileBean> list = postManyImgBean.getMessage();
                    // The size is read once, and paths keep the order the server returned them in.
                    for (int i = 0, m = list.size(); i < m; i++) {
                        imgPathList.add(list.get(i).getFile().getSource());
                    }
                    view.postImgSuccess(imgPathList);
                } else {
                    view.postImgFail();
                    view.setLoadingIndicator(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.postImgFail();
                view.setLoadingIndicator(false);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Matches the tag(this) set on every request in the model, so all pending calls from this
        // presenter stop.
        OkGo.getInstance().cancelTag(model);
    }

    @Override
    public void getThankingTxt() {
        view.setThingTxt(null);
    }

    @Override
    public void postAllData(String activityId, String name, String sex, String age, String organiztion, String phone, String strong, String
            joinManifesto, String recommend, List<String> imgList) {
        // Account values are read at submit time, so they reflect the currently stored login.
        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();
        view.setLoadingIndicator(true);
        JsonCallback<String> backCall = new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData extraData, String s, Call call, Response response) {
                // Code 0 means saved, -1102 goes to isHas, and any other code is a failure.
                if (extraData.code == 0) {// success
                    view.postAllDataSuccess();
                } else if (extraData.code == -1102) {
                    view.isHas();
                } else {
                    view.postAllDataFail();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.postAllDataFail();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                view.setLoadingIndicator(false);
            }
        };
        backCall.setNoCleanTask(true);
        model.postAllDataModel(uid, token, activityId, name, sex, age, organiztion, phone, strong, joinManifesto, recommend,
                imgList, backCall);
    }
}
