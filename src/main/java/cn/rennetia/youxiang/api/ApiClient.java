/*
 * Runs the app's HTTP calls on one shared OkHttp client and routes every outcome back to the main
 * thread, keyed by the request URL. Form POST, GET with a query string and multipart upload all
 * funnel into send. send may show a loading dialog, announces the call with requestWithCallback
 * and enqueues it. It then turns the reply into one of requestWithParam, requestSimple or
 * requestWithResult. Downloads take their own path: they stream the body to a file, report
 * progress, then success or error, then finish. init must run first, because client and
 * mainHandler stay null until then.
 */
package cn.rennetia.youxiang.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.rennetia.youxiang.baselib.view.LoadingDialog;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.request.FileRequestApi;
import cn.rennetia.youxiang.request.SimpleRequestApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 接口请求：表单 POST、GET、文件上传与下载。结果在主线程按请求的 URL 回调，
 * URL 即回调里用来区分请求的标识。
 * 应答格式 {code, msg, data}（code 为 1 表示成功），天气接口为 {status, msg, result}（status 为 0 表示成功）；
 * 成功时把 data（或 result）的 JSON 文本交给 requestWithParam。
 */
public class ApiClient {

    /**
     * Compared as a string, so a numeric code 1 in the JSON also matches once getString has
     * converted it.
     */
    private static final String CODE_SUCCESS = "1";
    private static final String STATUS_SUCCESS = "0";

    private static OkHttpClient client;
    private static Handler mainHandler;

    /**
     * Call once, before any other method here; calling again replaces the client for later calls.
     * Timeouts are 15 s to connect and 30 s for each read and write.
     */
    public static void init(Application application) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Same as postSigned, with no loading dialog.
     */
    public static void postSignedDefault(String url, Map<String, String> params, SimpleRequestApi callback, Context context) {
        postSigned(url, params, callback, context, false);
    }

    public static void postSignedDefault(String url, Map<String, String> params, SimpleRequestApi callback, Context context, boolean showDialog) {
        postSigned(url, params, callback, context, showDialog);
    }

    /**
     * Sends params as a url-encoded form body in the map's iteration order; no fields are added
     * here. A null map sends an empty form.
     */
    public static void postSigned(String url, Map<String, String> params, SimpleRequestApi callback, Context context, boolean showDialog) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : nonNull(params).entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(), url, callback, context, showDialog);
    }

    /**
     * url must be an absolute http or https URL, because HttpUrl.parse returns null otherwise and
     * newBuilder then throws NullPointerException. The callback key is the url without the query,
     * so two calls to one url with different params look the same in the callback.
     */
    public static void getLocation(String url, Map<String, String> params, SimpleRequestApi callback, Context context, boolean showDialog) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : nonNull(params).entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(builder.build()).get().build(), url, callback, context, showDialog);
    }

    public static void uploadFile(String url, Map<String, String> params, String filePath, SimpleRequestApi callback, Context context) {
        uploadFiles(url, params, Collections.singletonList(filePath), callback, context);
    }

    /**
     * Each path becomes one part named file, carrying its base name and the
     * application/octet-stream type, after the text params. An empty list sends only the params. A
     * dialog is shown whenever context is an Activity.
     */
    public static void uploadFiles(String url, Map<String, String> params, List<String> filePaths, SimpleRequestApi callback, Context context) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : nonNull(params).entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (String path : filePaths) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(new Request.Builder().url(url).post(body.build()).build(), url, callback, context, true);
    }

    /**
     * 下载到 dir/fileName，进度、成功、失败与结束都按 url 回调。
     */
    public static void downloadToNamed(final String url, Map<String, String> params, final String fileName, final String dir, final FileRequestApi callback, Context context) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : nonNull(params).entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        callback.requestWithProgress(url, new com.lzy.okgo.request.base.Request(url));
        final Handler handler = mainHandler;
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                finishDownload(handler, url, callback, new com.lzy.okgo.model.Response<File>(null, ex), false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply becomes an error before any file is opened, so the error
                    // result may carry a File that does not exist.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    final Progress progress = new Progress();
                    progress.filePath = file.getAbsolutePath();
                    // contentLength is -1 when the server sends no length, which keeps fraction at
                    // 0 below.
                    progress.totalSize = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            progress.currentSize += read;
                            // Example: after 8192 bytes of a 32768-byte body, fraction is 0.25.
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
                            // Each post gets its own copy, because this thread keeps changing
                            // progress before the main thread runs the earlier posts.
                            final Progress snapshot = copy(progress);
                            handler.post(() -> callback.onProgress(url, snapshot));
                        }
                    }
                    finishDownload(handler, url, callback, new com.lzy.okgo.model.Response<>(file, null), true);
                } catch (IOException ex) {
                    // A write error keeps the File in the result, and any bytes already written
                    // stay on disk.
                    finishDownload(handler, url, callback, new com.lzy.okgo.model.Response<>(file, ex), false);
                }
            }
        });
    }

    /**
     * Posts one runnable that calls downloadFile or onDownloadError and then onDownloadFinish, so
     * finish always follows the outcome in the same main-thread turn.
     */
    private static void finishDownload(Handler handler, String url, FileRequestApi callback, com.lzy.okgo.model.Response<File> result, boolean success) {
        handler.post(() -> {
            if (success) {
                callback.downloadFile(url, result);
            } else {
                callback.onDownloadError(url, result);
            }
            callback.onDownloadFinish(url);
        });
    }

    private static Progress copy(Progress progress) {
        Progress copy = new Progress();
        copy.filePath = progress.filePath;
        copy.fraction = progress.fraction;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        return copy;
    }

    private static void send(Request request, final String url, final SimpleRequestApi callback, Context context, boolean showDialog) {
        // The dialog is created only when it is asked for and the context is an Activity; with any
        // other context the call runs without one.
        final LoadingDialog dialog = showDialog && context instanceof Activity ? new LoadingDialog(context) : null;
        if (dialog != null) {
            dialog.show();
        }
        callback.requestWithCallback(url, new com.lzy.okgo.request.base.Request(url));
        final Handler handler = mainHandler;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                deliver(() -> callback.requestWithResult(url, new com.lzy.okgo.model.Response<String>(null, ex)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // The body is read in full before the status check, so it is consumed and closed
                // on both paths.
                try (ResponseBody body = response.body()) {
                    text = body.string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                } catch (IOException ex) {
                    // Network and HTTP errors reach requestWithResult with a null body and the
                    // exception.
                    deliver(() -> callback.requestWithResult(url, new com.lzy.okgo.model.Response<String>(null, ex)));
                    return;
                }
                final JSONObject envelope;
                try {
                    // A reply that is not JSON, or that parses to null because the body is empty,
                    // goes to requestWithResult with the raw text and the exception.
                    envelope = JSON.parseObject(text);
                    if (envelope == null) {
                        throw new IllegalStateException("empty response");
                    }
                } catch (RuntimeException ex) {
                    deliver(() -> callback.requestWithResult(url, new com.lzy.okgo.model.Response<>(text, ex)));
                    return;
                }
                // The presence of status decides the envelope kind, even when code is also
                // present. Example: {"status":"0","result":[1]} gives requestWithParam(url,
                // "[1]"), while {"status":"201"} goes to requestSimple.
                if (envelope.containsKey("status")) {
                    if (STATUS_SUCCESS.equals(envelope.getString("status"))) {
                        deliver(() -> callback.requestWithParam(url, envelope.getString("result")));
                    } else {
                        deliver(() -> callback.requestSimple(url, envelope.toJavaObject(SimpleResponse.class)));
                    }
                } else if (CODE_SUCCESS.equals(envelope.getString("code"))) {
                    // Example: {"code":1,"data":{"id":5}} passes the text {"id":5}; if data is
                    // missing, null is passed.
                    deliver(() -> callback.requestWithParam(url, envelope.getString("data")));
                } else {
                    deliver(() -> callback.requestSimple(url, envelope.toJavaObject(SimpleResponse.class)));
                }
            }

            // Every reply handled in send is delivered here. On the main thread the dialog is
            // dismissed first, if it is still showing, and then the result callback runs.
            private void deliver(final Runnable result) {
                handler.post(() -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    result.run();
                    callback.onFailure(url);
                });
            }
        });
    }

    /**
     * Lets every builder loop treat a null params map as empty.
     */
    private static Map<String, String> nonNull(Map<String, String> params) {
        return params == null ? Collections.<String, String>emptyMap() : params;
    }
}
