/*
 * Uploads images and submits a tour-circle post, passing work from an Activity-backed view to a
 * WriteTourCircleModel that makes the HTTP calls. A chosen image is compressed to a thumbnail on a
 * background thread and uploaded, and the result goes back under the caller's tag. A batch of
 * files goes up in one request, and the returned source URLs go to the view. postAllData takes the
 * text, image URLs and address from the caller, or opens LoginActivity when there is no token.
 * onDestroy cancels OkGo requests tagged with the model instance.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.community.control.WriteTourCircleControl;
import cn.rennetia.youxiang.ui.community.model.WriteTourCircleModel;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.T;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class WriteTourCircleP implements WriteTourCircleControl.p {

    private Activity activity;
    private WriteTourCircleControl.v view;
    private WriteTourCircleControl.m model;

    public WriteTourCircleP(Activity activity, WriteTourCircleControl.v view) {
        this.activity = activity;
        this.view = view;
        model = new WriteTourCircleModel();
    }

    @Override
    public void postChooseImg(final String path, final String tag) {
        // Compression reads and writes files, so it runs on a new thread. The tag lets the view
        // match each callback to its image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                compressAndPostImg(path,tag);
            }
        }).start();
    }

    private void compressAndPostImg(final String path, final String tag) {
        // The thumbnail is written to a fixed folder under external storage and uploaded in place
        // of the original.
        String savePath = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
        File compressedFile = BitmapUtil.doCompress(activity,path,savePath);
        HttpParams params = new HttpParams();
        params.put("file", compressedFile);
        model.postImgToResourceHttp(params, new ImageCallback<ImgPostBean>() {
            @Override
            public void onSuccessed(ImgPostBean imgPostBean, Call call, Response response) {
                if (view != null) {
                    view.postImgSuccess(tag,imgPostBean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (view != null) {
                    // On failure the view gets the original path, not the thumbnail, with the tag.
                    view.postImgFailed(tag,path);
                }
            }
        });
    }

    @Override
    public void postManyImg(ArrayList<File> array) {
        HttpParams params = new HttpParams();
        // Every file shares the "file" key, so the batch is sent in one request.
        params.putFileParams("file", array);
        model.postManyImgToResourceHttp(params, new ManyImageCallback<PostManyImgBean>() {
            @Override
            public void onSuccessed(PostManyImgBean postManyImgBean, Call call, Response response) {
                ArrayList<String> imgPathList = new ArrayList<>();
                // Only a status equal to "success" counts. One source URL is kept per message
                // entry, in list order.
                if (postManyImgBean.getStatus().equals("success")) {
                    ArrayList<PostManyImgBean.ManyBmpBackFileBean> list = postManyImgBean.getMessage();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imgPathList.add(list.get(i).getFile().getSource());
                    }
                    view.postManyImgSuccess(imgPathList);
                } else {
                    view.postManyImgFailed();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.postManyImgFailed();
            }
        });
    }

    @Override
    public void postAllData(String content, ArrayList<String> fileArray, String address) {
        // Login is judged here by the token alone. A null or empty token counts as logged out,
        // opens LoginActivity, and sends nothing.
        if (TextUtils.isEmpty(AccountManager.getToken())) {
            T.showShort("请先登录后编写");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            String uid = AccountManager.getUid();
            String token = AccountManager.getToken();
            // The image URLs are packed into one JSON array string and sent as atlas, so two URLs
            // become ["u1","u2"] and an empty list becomes [].
            JsonArray array = new JsonArray();
            for (String s : fileArray) {
                array.add(s);
            }
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("uid",uid);
            params.put("content", content);
            params.put("atlas",array.toString());
            params.put("address",address);
            // Any onSuccess counts as success without checking data.code. Only onError reports
            // failure to the view.
            model.postContentData(params, new JsonCallback<String>() {
                @Override
                public void onSuccess(ExtraData data, String s, Call call, Response response) {
                    if (view != null) {
                        view.postContentDataSuccess();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (view != null) {
                        view.postContentDataFailed();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancels OkGo requests tagged with the model, so this should be called when the screen is
        // torn down.
        OkGo.getInstance().cancelTag(model);
    }
}
