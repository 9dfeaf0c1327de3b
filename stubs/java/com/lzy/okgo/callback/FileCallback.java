// Stand-in for OkGo 2 (com.lzy.net:okgo, not served): saves the response body to a file and reports download progress.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The body goes to destFileDir/destFileName, overwriting a file of that name. A null folder means
 * &lt;external storage&gt;/download; a null name is taken from the Content-Disposition filename,
 * else from the last segment of the URL path. Progress reaches downloadProgress on the main
 * thread at most every 200 ms and once more when the body is complete; the result is the File.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final long REFRESH_MILLIS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        String dirPath = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
        String fileName = destFileName != null ? destFileName : fileNameOf(response);
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, fileName);

        ResponseBody body = response.body();
        final long total = body.contentLength();
        long sum = 0;
        long lastTime = System.currentTimeMillis();
        long lastSum = 0;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                long now = System.currentTimeMillis();
                if (now - lastTime >= REFRESH_MILLIS) {
                    postProgress(sum, total, (sum - lastSum) * 1000 / (now - lastTime));
                    lastTime = now;
                    lastSum = sum;
                }
            }
            out.flush();
            long now = System.currentTimeMillis();
            long elapsed = Math.max(1, now - lastTime);
            postProgress(sum, total, (sum - lastSum) * 1000 / elapsed);
        } finally {
            if (in != null) try { in.close(); } catch (Exception ignored) { }
            if (out != null) try { out.close(); } catch (Exception ignored) { }
            response.close();
        }
        return file;
    }

    private void postProgress(final long current, final long total, final long speed) {
        final float progress = total > 0 ? (float) current / total : 0f;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }

    private static String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + "filename=".length());
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end);
                name = new File(name.trim().replace("\"", "")).getName();
                if (!TextUtils.isEmpty(name)) return name;
            }
        }
        java.util.List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "nofilename" : last;
    }
}
