/*
 * Downloads an APK from the URL in the start intent and shows the download's progress in a
 * notification. Once the file is saved, it checks that the file's signing certificates match the
 * installed app before offering the file for installation. onStartCommand creates the notification
 * builder and manager before it starts the download. The progress, success and failure callbacks
 * all reuse that builder and one random id, so each update replaces the previous notification. A
 * bound client reaches the service through MsgBinder and can poll isDownloading, which stays true
 * from the start command until onAfter stops the service.
 */
package cn.rennetia.youxiang.ui.person.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import cn.rennetia.youxiang.R;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadApkService extends Service {
    private RemoteViews mContentView;
    private NotificationManager mManager;
    private Notification mNotification;
    /**
     * Set in onStartCommand and cleared in onAfter, whether the download succeeded or failed.
     */
    private boolean mDownloading = false;
    /**
     * Every notification for the current download is posted under this id, so later updates
     * overwrite earlier ones.
     */
    private int id;

    NotificationCompat.Builder mBuilder;

    public static final String KEY_URL = "KEY_URL";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new MsgBinder();
    }

    public class MsgBinder extends Binder {
        public DownloadApkService getService() {
            return DownloadApkService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a sticky service with a null intent. With no URL to fetch, the
        // service stops itself and asks not to be restarted again.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        mDownloading = true;
        String apkUrl = intent.getStringExtra(KEY_URL);
        createNotification();
        startDownload(apkUrl);
        // The base implementation returns START_STICKY, which is why the null-intent case above
        // has to be handled.
        return super.onStartCommand(intent, flags, startId);
    }

    private void createNotification() {
        mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name));
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void startDownload(String url) {
        id = new Random().nextInt();
        OkGo.get(url)
                .tag(this)
                .execute(new FileCallback() {

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // An archive that is unreadable or signed differently is deleted and
                        // routed to onError with a null exception. The user then sees the failure
                        // notice instead of an install prompt.
                        if (!hasSameSigner(file)) {
                            file.delete();
                            onError(call, response, null);
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The activity is started from a service rather than an activity, so a new
                        // task is required.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching
                        // PendingIntent has its extras replaced instead of a new one being
                        // created.
                        PendingIntent pIntent = PendingIntent.getActivity(DownloadApkService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        Notification ntf = mBuilder
                                .setContentIntent(pIntent)
                                .setContentText(getString(R.string.download_complete))
                                .setProgress(0,0,false)
                                .setAutoCancel(true)
                                .build();
                        mManager.notify(id,ntf);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // progress is a fraction from 0 to 1. For example, 0.375 becomes 37 after
                        // truncation, measured against a maximum of 100.
                        int pro = (int) (progress * 100);
                        Notification ntf = mBuilder
                                .setContentText(getString(R.string.download_new_version))
                                .setProgress(100, pro, false)
                                .build();
                        // Assigning the flags, rather than OR-ing them, replaces the builder's
                        // flags. This makes the notification ongoing and not clearable while the
                        // download runs.
                        ntf.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                        mManager.notify(id, ntf);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Notification ntf = mBuilder
                                .setContentText(getString(R.string.download_failed))
                                .setProgress(0, 0, false)
                                .build();
                        // OR-ing keeps the builder's flags and adds auto-cancel, so a tap
                        // dismisses the failure notice.
                        ntf.flags |= Notification.FLAG_AUTO_CANCEL;
                        mManager.notify(id, ntf);
                    }

                    @Override
                    public void onAfter(File file, Exception e) {
                        // Runs after both success and error. The flag clears and the service stops
                        // either way, and any posted notification stays visible.
                        mDownloading = false;
                        stopSelf();
                    }

                });
    }

    public boolean isDownloading() {
        return mDownloading;
    }

    /**
     * Compares the archive's signing certificates with the installed package's certificates as
     * sets, so order and duplicates don't matter but every certificate must match. For example,
     * archive {A} against installed {A, B} gives false. It also returns false when either side has
     * no signatures or the package lookup fails.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
