/*
 * Non-cancelable dialog fragment that downloads a file from a URL with OkGo and shows the progress
 * as a horizontal percentage bar. When the download succeeds, it opens the file with the Android
 * package MIME type so the system installer can handle it. The request is tagged with the fragment
 * so that onDestroy can cancel it. The Callback, set by setter or passed in the arguments, is told
 * when the request ends.
 */
package cn.rennetia.youxiang.widget;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import cn.rennetia.youxiang.R;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadDialog extends DialogFragment {

    private android.app.ProgressDialog mDialog;

    private Callback mCallback;

    public static DownloadDialog newInstance(String url) {
        DownloadDialog dialog = new DownloadDialog();
        // Not cancelable, so the user cannot close the dialog by pressing back or touching outside
        // it while the download is running.
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new android.app.ProgressDialog(getContext());
        mDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 matches the percentage that downloadProgress derives from OkGo's 0 to 1
        // fraction.
        mDialog.setMax(100);
        mDialog.setMessage(getString(R.string.download_new_version));
        return mDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A callback is taken from the arguments only when one is stored under "callback";
        // otherwise the one given to setCallback is kept.
        Callback callback = (Callback) getArguments().getSerializable("callback");
        if (callback != null)
            mCallback = callback;
        startDownload();
    }

    @Override
    public void onDestroy() {
        // Cancels the request tagged with this fragment so no callbacks arrive after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    private void startDownload() {
        String url = getArguments().getString("url");
        OkGo.get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is added because the install activity is launched for a
                        // downloaded package file.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                        startActivity(install);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The fraction is scaled to the bar's 0 to 100 range, so 0.42 shows as 42.
                        mDialog.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onAfter(File file, Exception e) {
                        super.onAfter(file, e);
                        // Called once the request finishes, whether or not the file downloaded, so
                        // the callback also runs on failure.
                        if (mCallback != null)
                            mCallback.onComplete();
                    }
                });

    }

    public interface Callback {
        void onComplete();
    }
}
