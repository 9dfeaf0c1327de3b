// Stand-in for Netease's video-cloud upload entry (NOSUpload, obfuscated as the code names it; not served): the upload
// service is not here, so the upload init, every upload and every query answer a failure through their callbacks;
// the settings are kept.
package com.netease.res;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {

    /** Error code of every answer: the upload service is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;
    public static final String MSG_NOT_AVAILABLE = "upload service not available";

    private static c_2 instance;

    private final Context context;
    private c_2.a_2 config;
    private com.netease.res.a_2 acceleratorConf;
    /** Upload contexts kept per file (getUploadContext / setUploadContext). */
    private final Map<String, String> uploadContexts = new HashMap<>();

    private c_2(Context context) {
        this.context = context;
    }

    /** getInstance(Context). */
    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2(context);
        }
        return instance;
    }

    /** setConfig(Config): app key, account and token. */
    public void a(c_2.a_2 config) {
        this.config = config;
    }

    /** setAcceleratorConf. */
    public void a(com.netease.res.a_2 conf) {
        this.acceleratorConf = conf;
    }

    /**
     * fileUploadInit(originFileName, userFileName, typeId, presetId, callbackUrl, description, watermarkId, userDefInfo,
     * callback): answers onFail, as no upload token can be had.
     */
    public void a(String originFileName, String userFileName, long typeId, long presetId, String callbackUrl,
                  String description, long watermarkId, String userDefInfo, com.netease.a.d.b_2 callback) {
        callback.a(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    /** getUploadContext(File): the context saved for a resumable upload, or null. */
    public String a(File file) {
        return file == null ? null : uploadContexts.get(file.getAbsolutePath());
    }

    /** setUploadContext(File, String). */
    public void a(File file, String uploadContext) {
        if (file != null) {
            uploadContexts.put(file.getAbsolutePath(), uploadContext);
        }
    }

    /** putFileByHttps: the returned task, once run, reports a failure. */
    public b_2 a(File file, String uploadContext, String bucket, String object, String token, com.netease.a.d.a_2 callback) {
        return new b_2(file, callback);
    }

    /** putFileByHttp: as putFileByHttps. */
    public b_2 b(File file, String uploadContext, String bucket, String object, String token, com.netease.a.d.a_2 callback) {
        return new b_2(file, callback);
    }

    /** videoQuery(objectNames, callback): answers onFail. */
    public void a(List<String> objectNames, com.netease.a.d.c_2 callback) {
        callback.a(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    /** Config: fields a = appKey, b = accid, c = token. */
    public static class a_2 {
        public String a;
        public String b;
        public String c;
    }

    /** UploadExecutor: a() = join (runs the upload, here a failure), b() = cancel. */
    public static class b_2 {
        private final File file;
        private final com.netease.a.d.a_2 callback;
        private boolean cancelled;
        private boolean done;

        b_2(File file, com.netease.a.d.a_2 callback) {
            this.file = file;
            this.callback = callback;
        }

        public void a() {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
            }
            com.netease.cloud.nos.android.b.c_2 ret = new com.netease.cloud.nos.android.b.c_2(file == null ? null : file.getName(), CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
            if (cancelled) {
                callback.c(ret);
            } else {
                callback.b(ret);
            }
        }

        public void b() {
            cancelled = true;
        }
    }
}
