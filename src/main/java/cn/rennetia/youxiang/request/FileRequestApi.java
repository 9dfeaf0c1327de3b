package cn.rennetia.youxiang.request;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Requests are keyed by path, and onDownloadFinish takes the same path used to start one.
 */
public interface FileRequestApi {
    /**
     * 简单请求 带进度
     */
    void requestWithProgress(String path, com.lzy.okgo.request.base.Request request);

    /**
     * 下载进度
     */
    void onProgress(String path, Progress progress);

    /**
     * 下载结束（成功或失败之后）
     */
    void onDownloadFinish(String path);


    /**
     * 下载失败
     */
    void onDownloadError(String api, Response response);

    /**
     * 文件下载
     */
    void downloadFile(String path, Response<File> response);

}
