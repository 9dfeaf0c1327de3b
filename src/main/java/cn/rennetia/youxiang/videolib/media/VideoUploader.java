/*
 * Uploads one video file through the object in nosClient and reports progress and results to a
 * single UploadListener. init must run first: it stores the file, applies the auth and request
 * settings, then asks for the accid, bucket and object name, which arrive in a callback and are
 * kept in fields. startUpload and resumeUpload each build a task on a new thread from those
 * fields, and a successful task triggers queryVideo for the same object name. Init and query
 * results go through a Handler, while upload progress and outcomes go straight to the listener.
 */
package cn.rennetia.youxiang.videolib.media;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;

import com.netease.res.a_2;
import com.netease.res.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoUploader {

    private static final String TAG = "UploadVideoUtil";

    private static VideoUploader instance;

    private c_2 nosClient;
    private a_2 requestInfo = new a_2();

    /**
     * Only the callback in init sets these three fields; the upload calls and queryVideo pass them
     * on unchanged, so they stay null until that callback has run.
     */
    private String accid;
    private String bucket;
    private String objectName;

    private File videoFile;
    /**
     * This field is written from the upload worker thread and cleared by the success, failure and
     * cancel callbacks and by a start exception, so it is non-null only while a task may be
     * running.
     */
    private c_2.b_2 uploadTask = null;

    private UploadListener listener;

    /**
     * The first caller constructs the instance, which also creates the Handler below on that
     * caller's thread, so that thread needs a Looper, such as the main thread.
     */
    public static VideoUploader getInstance(){
        if(instance == null){
            instance = new VideoUploader();
        }
        return instance;
    }

    /**
     * Call this before startUpload or resumeUpload and wait for MSG_INIT_SUCCESS, because the
     * upload calls read accid, bucket and objectName, which only that success callback sets.
     */
    public void init(Context context, final File file){
        nosClient = c_2.a(context);
        videoFile = file;

        // configureNos must fill requestInfo before it is passed to nosClient, so these calls have
        // to stay in this order.
        if (nosClient != null) {
            c_2.a_2 authInfo = new c_2.a_2();
            authInfo.a = "YOUR_APP_KEY";
            authInfo.b = "YOUR_ACCID";
            authInfo.c = "YOUR_TOKEN";
            nosClient.a(authInfo);
            configureNos();
            nosClient.a(requestInfo);
        }
        // With a null file the lookup is skipped, so the name fields keep their earlier values and
        // the upload methods return early because videoFile is null.
        if(file == null){
            Logger.e("upload video file is null");
            return;
        }
        String fileName = file.getName();
        // 获取上传所需的accid，bucket，objectName
        nosClient.a(fileName, null, -1, -1, null, null,
                -1, null,
                new com.netease.a.d.b_2() {
            @Override
            public void a(String queryAccid, String queryBucket, String queryObjectName) {
                // The values are stored before the message is posted, so the MSG_INIT_SUCCESS case
                // logs the new bucket and object name.
                accid = queryAccid;
                bucket = queryBucket;
                objectName = queryObjectName;

                //发送消息初始化成功
                Message msg = Message.obtain(handler, MessageCode.MSG_INIT_SUCCESS);
                handler.sendMessage(msg);
            }

            @Override
            public void a(int errorCode, String errorMsg) {
                // The error code travels in arg1 and the text in obj, which is the layout the
                // MSG_INIT_FAIL case reads back.
                Message msg = Message.obtain(handler, MessageCode.MSG_INIT_FAIL);
                msg.arg1 = errorCode;
                msg.obj = errorMsg;
                handler.sendMessage(msg);
            }
        });
    }

    public void startUpload(){
        if(videoFile == null){
            Logger.e("upload video file is null");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String contentType = nosClient.a(videoFile);
                // An empty content type becomes null, so the upload call sees a single form for no
                // type.
                contentType = (null == contentType || contentType.equals("")) ? null
                        : contentType;

                try {
                    uploadTask = nosClient.a(videoFile, contentType, bucket, objectName,
                            accid, new com.netease.a.d.a_2() {
                                @Override
                                public void a(String originalObjectName, String newObjectName) {
                                    // On this callback the file and the new object name are passed
                                    // back to nosClient, but the objectName field keeps the value
                                    // from init.
                                    nosClient.a(videoFile, newObjectName);
                                }

                                @Override
                                public void a(long uploadSize, long totalSize) {
                                    // Float arithmetic avoids integer division: with uploadSize
                                    // 512 and totalSize 2048 it gives 0.25 × 100 = 25, where long
                                    // division would give 0 for any partial upload.
                                    int progress = (int)(1.0F * uploadSize / totalSize * 100.0F);
                                    Logger.d("current upload progress", progress);
                                    if(listener != null){
                                        listener.onProgress(progress);
                                    }
                                }

                                @Override
                                public void a(com.netease.cloud.nos.android.b.c_2 task) {
                                    // Clearing the task first turns a later cancelUpload into a
                                    // no-op, and queryVideo then looks up the objectName from
                                    // init.
                                    uploadTask = null;
                                    nosClient.a(videoFile, "");

                                    Logger.d("upload success");
                                    if(listener != null){
                                        listener.onUploadSuccess();
                                    }
                                    queryVideo();
                                }

                                @Override
                                public void b(com.netease.cloud.nos.android.b.c_2 task) {
                                    uploadTask = null;
                                    Logger.d("upload fail");
                                    if(listener != null){
                                        listener.onUploadFail();
                                    }
                                }

                                @Override
                                public void c(com.netease.cloud.nos.android.b.c_2 task) {
                                    uploadTask = null;
                                    Logger.d("upload cancel");
                                    if(listener != null){
                                        listener.onUploadCancel();
                                    }
                                }
                            });
                    uploadTask.a();
                } catch (Exception e) {
                    uploadTask = null;
                    Logger.e(TAG, "upload start fail: " + e);
                    if(listener != null){
                        listener.onUploadFail();
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as startUpload, except that the task comes from nosClient.b instead of
     * nosClient.a, and the callbacks behave the same way.
     */
    public void resumeUpload(){
        if(videoFile == null){
            Logger.e("upload video file is null");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String contentType = nosClient.a(videoFile);
                contentType = (null == contentType || contentType.equals("")) ? null
                        : contentType;

                try {
                    uploadTask = nosClient.b(videoFile, contentType, bucket, objectName,
                            accid, new com.netease.a.d.a_2() {
                                @Override
                                public void a(String originalObjectName, String newObjectName) {
                                    nosClient.a(videoFile, newObjectName);
                                }

                                @Override
                                public void a(long uploadSize, long totalSize) {
                                    int progress = (int)(1.0F * uploadSize / totalSize * 100.0F);
                                    Logger.d("current upload progress", progress);
                                    if(listener != null){
                                        listener.onProgress(progress);
                                    }
                                }

                                @Override
                                public void a(com.netease.cloud.nos.android.b.c_2 task) {
                                    uploadTask = null;
                                    nosClient.a(videoFile, "");

                                    Logger.d("upload success");
                                    if(listener != null){
                                        listener.onUploadSuccess();
                                    }
                                    queryVideo();
                                }

                                @Override
                                public void b(com.netease.cloud.nos.android.b.c_2 task) {
                                    uploadTask = null;
                                    Logger.d("upload fail");
                                    if(listener != null){
                                        listener.onUploadFail();
                                    }
                                }

                                @Override
                                public void c(com.netease.cloud.nos.android.b.c_2 task) {
                                    uploadTask = null;
                                    Logger.d("upload cancel");
                                    if(listener != null){
                                        listener.onUploadCancel();
                                    }
                                }
                            });
                    uploadTask.a();
                } catch (Exception e) {
                    uploadTask = null;
                    Logger.e(TAG, "upload resume fail: " + e);
                    if(listener != null){
                        listener.onUploadFail();
                    }
                }
            }
        }).start();
    }

    /**
     * This only reaches a task that the worker thread has already assigned, so a call made before
     * that, or after a callback has cleared the field, does nothing.
     */
    public void cancelUpload(){
        if (uploadTask != null) {
            uploadTask.b();
        }
    }

    //查询上传结果
    public void queryVideo() {
        // Sends a one-element list holding the object name from init, and both outcomes go through
        // the Handler, so the listener's query callbacks run on the Handler's thread.
        List<String> objectNames = new ArrayList<String>();
        objectNames.add(objectName);

        nosClient.a(objectNames, new com.netease.a.d.c_2() {
            @Override
            public void a(List<com.netease.a.d.c_2.a_2> result) {
                Logger.e(TAG, "list: " + result.toString());

                Message msg = Message.obtain(handler, MessageCode.MSG_QUERY_SUCCESS);
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void a(int errorCode, String errorMsg) {
                Logger.e(TAG, "videoQuery fail: " + errorMsg);
                Message msg = Message.obtain(handler, MessageCode.MSG_QUERY_FAIL);
                msg.arg1 = errorCode;
                msg.obj = errorMsg;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The setters can throw two checked exception types, and either one is printed and swallowed,
     * so a failing setter skips the setters after it and init goes on with whatever was applied.
     */
    private void configureNos() {
        try {
            requestInfo.e(32768);
            requestInfo.f(2);
            requestInfo.a(10000);
            requestInfo.b(30000);
            requestInfo.c(10000);
            requestInfo.d(10000);
            requestInfo.a(7200L);
            requestInfo.b(120000L);
            requestInfo.a(true);
        } catch (com.netease.cloud.nos.android.c.a_2 e) {
            e.printStackTrace();
        } catch (com.netease.cloud.nos.android.c.c_2 e) {
            e.printStackTrace();
        }
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }


    /**
     * The Handler is created when the singleton is constructed, so it binds to that thread's
     * Looper; returning false also lets the Handler's own handleMessage run, which does nothing
     * here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MessageCode.MSG_INIT_SUCCESS:
                    Logger.d("init success");
                    Logger.d("http://nos.netease.com/" + bucket + "/" + objectName);
                    break;
                case MessageCode.MSG_INIT_FAIL:
                    Logger.d("init fail, code: " + msg.arg1 + ", msg: " + (String)msg.obj);
                    break;
                case MessageCode.MSG_QUERY_SUCCESS:
                    // This is an unchecked cast: msg.obj holds the list placed there by the
                    // success callback in queryVideo.
                    List<com.netease.a.d.c_2.a_2> obj = (List<com.netease.a.d.c_2.a_2>)msg.obj;
                    Logger.d("query video success: " + obj.toString());
                    if(listener != null){
                        listener.onQuerySuccess(obj);
                    }
                    break;
                case MessageCode.MSG_QUERY_FAIL:
                    int code = msg.arg1;
                    String resultMsg = (String) msg.obj;
                    Logger.d("query video fail, code: " + code + ", msg: " + resultMsg);
                    if(listener != null){
                        listener.onQueryFail(code, resultMsg);
                    }
                    break;
            }
            return false;
        }
    });

    private static class MessageCode {
        static final int MSG_INIT_SUCCESS = 0;
        static final int MSG_INIT_FAIL = 1;
        static final int MSG_QUERY_SUCCESS = 2;
        static final int MSG_QUERY_FAIL = 3;
    }

    /**
     * Progress and upload outcomes reach the listener from the upload worker or from the thread
     * that delivers task events, while onQuerySuccess and onQueryFail always arrive on the
     * Handler's thread.
     */
    public interface UploadListener{
        void onProgress(int progress);
        void onUploadFail();
        void onUploadSuccess();
        void onUploadCancel();
        void onQuerySuccess(List<com.netease.a.d.c_2.a_2> list);
        void onQueryFail(int code, String msg);
    }
}
