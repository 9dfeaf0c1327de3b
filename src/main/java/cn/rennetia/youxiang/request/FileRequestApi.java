package cn.rennetia.youxiang.request;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Requests are keyed by path, and cancelRequest takes the same path used to start one.
 */
public interface FileRequestApi {
    /**
     * 简单请求 带进度
     */
    void requestWithProgress(String path, com.lzy.okgo.request.base.Request fileCallback);

    /**
     * 下载进度
     */
    void onProgress(String path, Progress commonCallback);

    /**
     * 根据URL来取消Request
     */
    void cancelRequest(String path);


    /**
     * 文件上传单上传
     */
    void uploadFile(String api, Response fileCallback);

    /**
     * 文件下载
     */
    void downloadFile(String path, Response<File> fileCallback);

}
