/*
 * Uploads images and submits a scenic post, passing work from an Activity-backed view to a
 * WriteScenicTranfficModel that makes the HTTP calls. A single image is compressed to a thumbnail
 * on a background thread and uploaded, and the result goes back to the view under the caller's
 * tag. A batch of files goes up in one request, and the returned source URLs reach the view with
 * the caller's postType. postAllData reads the text and image-URL maps held by
 * WriteStrategyManager, adds uid and token, and submits them, or opens LoginActivity when nobody
 * is logged in. onDestroy cancels OkGo requests tagged with the model instance.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.ImageCallback;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.WriteStrategyManager;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.community.control.WriteScenicTranfficControl;
import cn.rennetia.youxiang.ui.community.model.WriteScenicTranfficModel;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.share.ImgPostBean;
import cn.rennetia.youxiang.utils.BitmapUtil;
import cn.rennetia.youxiang.utils.T;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WriteScenicTranfficPrensencter implements WriteScenicTranfficControl.P {

    /**
     * activity supplies the context for compression and for starting LoginActivity. The model is
     * created once in the constructor and is the tag that onDestroy cancels by.
     */
    private Activity activity;
    private WriteScenicTranfficControl.V view;
    private WriteScenicTranfficControl.M model;

    public WriteScenicTranfficPrensencter(Activity activity, WriteScenicTranfficControl.V view) {
        this.activity = activity;
        this.view = view;
        this.model = new WriteScenicTranfficModel();
    }

    @Override
    public void postImg(String path, String tag) {
        // Compression reads and writes files, so it runs on a new thread instead of the caller's.
        // The tag travels with the upload so each callback can be matched to its image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //压缩成缩略图
                compressAndPostImg(path, tag);
            }
        }).start();
    }

    @Override
    public void postManyImg(final int postType, ArrayList<File> array) {
        HttpParams params = new HttpParams();
        // Every file goes under the same "file" key, so the whole batch is sent in one request.
        params.putFileParams("file", array);
        model.postManyImgToResourceHttp(params, new ManyImageCallback<PostManyImgBean>() {
            @Override
            public void onSuccessed(PostManyImgBean postManyImgBean, Call call, Response response) {
                ArrayList<String> imgPathList = new ArrayList<>();
                // Only a status equal to "success" counts. The source URLs are gathered in the
                // order of the message list, so the view gets one URL per returned entry.
                if (postManyImgBean.getStatus().equals("success")) {
                    ArrayList<PostManyImgBean.ManyBmpBackFileBean> list = postManyImgBean.getMessage();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imgPathList.add(list.get(i).getFile().getSource());
                    }
                    // postType is passed back unchanged so the caller can tell which batch the
                    // URLs belong to.
                    view.postManyImgSuccess(postType, imgPathList);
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

    private void compressAndPostImg(final String path, final String tag) {
        // Thumbnails are written to a fixed folder under external storage. The file that
        // doCompress returns is uploaded instead of the original.
        String savePath = Environment.getExternalStorageDirectory() + "/youxiang2/output/thumbnail";
        File compressedFile = BitmapUtil.doCompress(activity, path, savePath);
        HttpParams params = new HttpParams();
        params.put("file", compressedFile);
        model.postImgToResourceHttp(params, new ImageCallback<ImgPostBean>() {
            @Override
            public void onSuccessed(ImgPostBean imgPostBean, Call call, Response response) {
                if (view != null) {
                    view.postImgUrlSuccess(tag, imgPostBean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (view != null) {
                    // On failure the view gets the original path, not the thumbnail, along with
                    // the tag.
                    view.postImgUrlFail(tag, path);
                }
            }
        });
    }

    @Override
    public void postAllData() {
        // Without a login the submit goes no further. LoginActivity is opened and nothing is sent.
        if (!AccountManager.isLogin()) {
            T.showShort("请先登录后提交");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            String uid = AccountManager.getUid();
            String token = AccountManager.getToken();
            HttpParams params = new HttpParams();
            params.put("uid", uid);
            params.put("token", token);
            // Text fields become form fields under their own keys. Each image-URL JsonArray is
            // sent as its JSON text, so a key holding two URLs becomes a string such as ["a","b"].
            HashMap<String, String> contentMap = WriteStrategyManager.newInStance().getContentMap();
            HashMap<String, JsonArray> imgUrlMap = WriteStrategyManager.newInStance().getImgUrlMap();
            for (Map.Entry<String, String> entry : contentMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, JsonArray> imgEntry : imgUrlMap.entrySet()) {
                params.put(imgEntry.getKey(), imgEntry.getValue().toString());
            }
            model.postContentData(params, new JsonCallback<String>(false) {
                @Override
                public void onSuccess(ExtraData data, String result, Call call, Response response) {
                    if (view != null) {
                        // Any code except -1 counts as success, so 0, 1 or any other value calls
                        // commitAllDataSuccess.
                        if (data.code != -1) {
                            view.commitAllDataSuccess();
                        } else {
                            view.commitAllDataFail();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (view != null) {
                        view.commitAllDataFail();
                    }
                }
            }) ;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels OkGo requests tagged with the model, so this should be called when the screen is
        // torn down.
        OkGo.getInstance().cancelTag(model);
    }
}
