/*
 * Sends the player sign-up requests over OkGo. It uploads image files in one multipart request,
 * fetches the thanking text, and saves the sign-up form. Every request is tagged with this model
 * instance, so a single cancelTag call on the model stops all of them. The form save converts the
 * sex text to a numeric flag and the image list to a JSON array string before sending everything
 * as query parameters. Results and errors go only to the callback passed in; nothing is stored
 * here.
 */
package cn.rennetia.youxiang.ui.signup.m;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.signup.bean.ThankingBean;
import cn.rennetia.youxiang.ui.signup.control.PlayerSignUpControl;

import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayerSignUpModel implements PlayerSignUpControl.M {
    @Override
    public void postManyImgToResourceHttp(ArrayList<File> imgList, ManyImageCallback<PostManyImgBean> back) {
        String url = "http://www.service.example:8077/youxiang_upload/manyUpload.do?type=3";
        HttpParams params = new HttpParams();
        // All files go under the same "file" part name in a single request.
        params.putFileParams("file", imgList);
        // The global retry count is zero while this request is built, and then the previous value
        // is restored. This keeps a large upload from being resent while other requests keep their
        // retries. It depends on the request taking the count when it is created.
        int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().setRetryCount(0);
        PostRequest postRequest = OkGo.<PostManyImgBean>post(url).connTimeOut(25000).readTimeOut(20000).writeTimeOut(20000)
                .params(params).tag(this);
        OkGo.getInstance().setRetryCount(retryCount);
        postRequest.execute(back);
    }

    @Override
    public void getThingTxtHttp(JsonCallback<ThankingBean> back) {
        String url = "http://www.service.example:8077/web/api/player/thanking";
        GetRequest getRequest = OkGo.<ThankingBean>get(url).tag(this);
        getRequest.execute(back);
    }

    @Override
    public void postAllDataModel(String uid, String token, String activityId, String name, String sex, String age, String organiztion, String
            phone, String strong, String joinManifesto, String recommend, List<String> imgList, JsonCallback<String> back) {
        // A list of "a.jpg" and "b.jpg" becomes the string ["a.jpg","b.jpg"] sent as atlas; an
        // empty list gives []. A null list throws.
        JsonArray imgAry = new JsonArray();
        for (String path : imgList) {
            imgAry.add(path);
        }
        // "女" maps to 0, "男" maps to 1, and any other text maps to 2. A null sex throws
        // NullPointerException.
        int sexFlag = 0;
        if (sex.equals("女")) {
            sexFlag = 0;
        } else if (sex.equals("男")) {
            sexFlag = 1;
        } else {
            sexFlag = 2;
        }
        String url = "http://www.service.example:8077/web/api/player/save";
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("uid", uid);
        params.put("id", activityId);
        params.put("name", name);
        params.put("sex", sexFlag);
        params.put("age", age);
        params.put("company", organiztion);
        params.put("phone", phone);
        params.put("specialty", strong);
        params.put("declaration", joinManifesto);
        params.put("introduction", recommend);
        params.put("atlas", imgAry.toString());

        // All fields travel as query parameters of a GET request, including the token.
        GetRequest getRequest = OkGo.<String>get(url).params(params).tag(this);
        getRequest.execute(back);
    }
}
