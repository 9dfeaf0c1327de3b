/*
 * Sends POST requests through OkGo that always carry the signed-in user's uid and token, and
 * optionally a list of files under one form key. Both static methods throw before building
 * anything if the url is empty. Otherwise they tag the request with the given Context, add uid and
 * token, merge the caller's params, and pass the result to the given callback asynchronously.
 */
package cn.rennetia.youxiang.ui.live.net;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.common.AccountManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;

public class CommonNet {

    /**
     * 请求网络，带文件参数
     */
    public static void connectNetHaveFile(Context context, String url, HttpParams httpParams, String filekey,
                                          ArrayList<File> files, AbsCallback absCallback) throws Exception {
        // A null or empty url throws a checked Exception, so callers must catch it, and no request
        // is created.
        if (TextUtils.isEmpty(url)) {
            throw new Exception("url 地址不能为空。");
        }
        PostRequest postRequest = OkGo.post(url);
        // Files are attached only when the list is non-null and non-empty, and filekey is then the
        // form field name used for every file.
        if (files != null && files.size() > 0) {
            postRequest.addFileParams(filekey, files);
        }

        String token = AccountManager.getToken();
        String uid = AccountManager.getUid();
        postRequest.tag(context);
        postRequest.params("uid", uid);
        postRequest.params("token", token);

        // Caller params are added after uid and token, and a null httpParams sends only those two
        // values.
        if (httpParams != null) {
            postRequest.params(httpParams);
        }
        postRequest.execute(absCallback);
    }

    /**
     * 请求网络，带 Params
     */
    public static void connectNetParams(Context context, String url, HttpParams httpParams, AbsCallback absCallback) throws Exception {
        if (TextUtils.isEmpty(url)) {
            throw new Exception("url 地址不能为空。");
        }
        PostRequest postRequest = OkGo.post(url);
        String token = AccountManager.getToken();
        String uid = AccountManager.getUid();
        postRequest.tag(context);
        postRequest.params("uid", uid);
        postRequest.params("token", token);

        if (httpParams != null) {
            postRequest.params(httpParams);
        }
        postRequest.execute(absCallback);
    }
}
