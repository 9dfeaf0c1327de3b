package cn.rennetia.youxiang.request;

import com.d.a.j.e;
import com.d.a.j.f;

import java.io.File;

/**
 * Requests are keyed by path, and cancelRequest takes the same path used to start one.
 */
public interface FileRequestApi {
    /**
     * 简单请求 带进度
     */
    void requestWithProgress(String path, com.d.a.k.a.e fileCallback);

    /**
     * 下载进度
     */
    void onProgress(String path, e commonCallback);

    /**
     * 根据URL来取消Request
     */
    void cancelRequest(String path);


    /**
     * 文件上传单上传
     */
    void uploadFile(String api, f fileCallback);

    /**
     * 文件下载
     */
    void downloadFile(String path, f<File> fileCallback);

}
