/*
 * Declares the callbacks a caller implements for plain requests named by an api string: starting a
 * request, taking its raw or simple result, and reporting a failure message.
 */
package cn.rennetia.youxiang.request;

import cn.rennetia.youxiang.model.SimpleResponse;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface SimpleRequestApi {

    /**
     * 简单请求 带回调
     */
    void requestWithCallback(String api, Request request);

    void requestWithResult(String api, Response response);
    /**
     * 简单请求 带参数
     */
    void requestWithParam(String api, String params);

    void requestSimple(String api, SimpleResponse simpleResponse);

    void onFailure(String error);

}
