package cn.rennetia.youxiang.request;

import cn.rennetia.youxiang.model.SimpleResponse;

import com.d.a.j.f;
import com.d.a.k.a.e;

public interface SimpleRequestApi {

    /**
     * 简单请求 带回调
     */
    void requestWithCallback(String api, e commonCallback);

    void requestWithResult(String api, f resultCallback);
    /**
     * 简单请求 带参数
     */
    void requestWithParam(String api, String params);

    /**
     * Takes a SimpleResponse in place of a callback.
     */
    void requestSimple(String api, SimpleResponse simpleResponse);

    /**
     * Reports an error as a message string.
     */
    void onFailure(String error);

}
