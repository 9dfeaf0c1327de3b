/*
 * Carries out the settings screen's actions and receives their network callbacks. It implements
 * both the file and the simple request callback interfaces, so one object handles logoff, version
 * checks and update downloads. Most actions first check canProceed. Requests go through ApiClient
 * with this presenter as the callback, and requestWithParam tells replies apart by comparing the
 * request key with ServerConfig.buildUrl for each endpoint. An update download shows a progress
 * dialog and streams progress to the view. It installs the APK only if the package name and
 * signatures match the installed app; otherwise it deletes the file.
 */
package cn.rennetia.youxiang.ui.setting.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.utils.ApkUtils;
import cn.rennetia.youxiang.baselib.utils.CacheUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.SpUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.Logger;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.request.FileRequestApi;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CheckAppVersion;
import cn.rennetia.youxiang.model.LoginOut;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.CheckVersionUpdateBean;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.rennetia.youxiang.ui.setting.contract.SettingContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class SettingPresenter implements FileRequestApi, SimpleRequestApi, SettingContract.Presenter {

    private SettingContract.View view;
    /**
     * Reused request holder; logoff overwrites its id before each post.
     */
    private LoginOut loginOut = new LoginOut();
    /**
     * Reused request holder; checkVersion writes the current version into it before each post.
     */
    private CheckAppVersion checkAppVersion = new CheckAppVersion();

    public SettingPresenter(SettingContract.View view) {
        this.view = view;
    }

    /**
     * Clears the cache first, then shows the dialog built by createClearCacheDialog, then resets
     * the label.
     */
    @Override
    public void clearCache() {
        if (canProceed()) {
            CacheUtils.clearCache(view.getContext());
            view.showClearCacheDialog();
            // Sets the label straight to the zero-size string instead of measuring again; the
            // activity's onResume calls loadCacheSize, which recomputes it.
            view.setCacheSize(view.getContext().getString(R.string.txt_cache_zero));
        }
    }

    @Override
    public void confirmLogout() {
        if (canProceed()) {
            view.showLogoutDialog();
        }
    }

    @Override
    public void switchMsgFlag(String msgFlag) {
        if (canProceed()) {
            // Flips the stored flag: "1" becomes "2" with the toggle off and push stopped, and "2"
            // becomes "1" with the toggle on and push resumed. Any other value, such as the empty
            // default the activity reads when nothing is stored, is turned on. A null msgFlag
            // throws NullPointerException, since a String switch needs a non-null value.
            switch (msgFlag) {
                case "1":
                    view.setMsgToggle(false);
                    SpUtils.putValue(view.getContext(), "msgFlag", "2");
                    JPushUtil.getInstance().stopPush(view.getContext());
                    break;
                case "2":
                    view.setMsgToggle(true);
                    SpUtils.putValue(view.getContext(), "msgFlag", "1");
                    JPushUtil.getInstance().resumePush(view.getContext());
                    break;
                default:
                    view.setMsgToggle(true);
                    SpUtils.putValue(view.getContext(), "msgFlag", "1");
                    JPushUtil.getInstance().resumePush(view.getContext());
                    break;
            }
        }
    }

    @Override
    public void syncMsgFlag(String msgFlag) {
        if (canProceed()) {
            // Only mirrors the stored flag onto the toggle, except that an unknown or empty value
            // is set to "1", written back and push resumed, so a missing value ends up stored as
            // on.
            switch (msgFlag) {
                case "1":
                    view.setMsgToggle(true);
                    break;
                case "2":
                    view.setMsgToggle(false);
                    break;
                default:
                    view.setMsgToggle(true);
                    SpUtils.putValue(view.getContext(), "msgFlag", "1");
                    JPushUtil.getInstance().resumePush(view.getContext());
                    break;
            }
        }
    }

    @Override
    public void loadCacheSize() {
        if (canProceed()) {
            // Stays empty when measuring throws, so the label is cleared rather than left showing
            // an old size.
            String cacheSize = "";
            try {
                cacheSize = CacheUtils.getTotalCacheSize(view.getContext());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("get app cache error");
            }
            view.setCacheSize(cacheSize);
        }
    }

    @Override
    public void logoff() {
        // Skipped when no user is logged in, so no request goes out and the page stays open.
        if (canProceed() && UserSession.isLoggedIn(view.getContext())) {
            loginOut.request.id = UserSession.getUid(view.getContext());
            // The success reply arrives in requestWithParam, which matches this same URL to clear
            // the session and finish the page.
            ApiClient.postSignedDefault(ServerConfig.buildUrl("myinfo/user/logoff"), loginOut.request.toMap(), this, view.getContext());
        }
    }

    @Override
    public void openAbout() {
        // Needs no view, so it runs without canProceed; the router opens the web-view page with
        // webType "2" in a bundle stored under the key "bundle".
        Bundle bundle = new Bundle();
        bundle.putString("webType", "2");
        RouterUtils.navigate("/app/CommonWebViewActivity", "bundle", bundle);
    }

    /**
     * The version sent is the installed app's version name, the same text the settings page shows
     * as its version label.
     */
    @Override
    public void checkVersion() {
        if (canProceed()) {
            try {
                checkAppVersion.request.version = view.getContext().getPackageManager()
                        .getPackageInfo(view.getContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Fallback version sent when the package lookup fails, the same fallback
                // SettingActivity shows on its label.
                checkAppVersion.request.version = "2.0.0";
            }
            // The reply lands in requestWithParam, which parses it as CheckVersionUpdateBean and
            // shows the update dialog if the view is still active.
            ApiClient.postSigned(ServerConfig.buildUrl("about/checkappversion"), checkAppVersion.request.toMap(), this, view.getContext(), false);
        }
    }

    @Override
    public void downloadUpdate(String version) {
        if (canProceed()) {
            // Shown before the request starts so onProgress has a visible dialog to fill; the
            // activity's updateDownloadProgress ignores progress while the dialog is hidden.
            view.showDownloadDialog();
            // Passes null as the parameter map and names the file from the version, in the
            // directory ApkUtils picks for this context. Results arrive in downloadFile,
            // onProgress, onDownloadError and onDownloadFinish.
            ApiClient.downloadToNamed(ServerConfig.buildUrl("about/downloadupdatepackage"), null, ApkUtils.getApkFileName(version), ApkUtils.getDownloadDir(view.getContext()), this, view.getContext());
        }
    }

    @Override
    public boolean canProceed() {
        // Gate used by most actions and by the response handlers before they touch the view.
        return view != null && view.isActive();
    }

    @Override
    public void requestWithCallback(String requestApi, com.lzy.okgo.request.base.Request request) {

    }

    @Override
    public void onDownloadFinish(String requestApi) {
        Logger.debug("onDownloadFinish");
        // The dialog is also dismissed on success and on error; dismissDownloadDialog does nothing
        // when the dialog is already hidden, so repeated calls have no further effect.
        view.dismissDownloadDialog();
    }

    @Override
    public void requestWithProgress(String requestApi, com.lzy.okgo.request.base.Request request) {
        Logger.debug("onDownloadStart");
    }

    @Override
    public void downloadFile(String requestApi, Response<File> response) {
        File file = response.body();
        Logger.debug("onDownloadSuccess", file.getAbsolutePath());
        view.dismissDownloadDialog();
        // Installs only when the APK matches the installed app; on a mismatch or a failed check it
        // deletes the downloaded file and installs nothing.
        if (!isSignedAsInstalledApp(view.getContext(), file)) {
            Logger.debug("onDownloadError", "apk package or signature mismatch");
            file.delete();
            return;
        }
        ApkUtils.installApk(view.getContext(), file);

    }

    /**
     * Reads the archive's package info with signatures and rejects it if the archive can't be read
     * or its package name differs from this app's. It then compares the signatures as sets, so
     * order and duplicates don't matter: an archive with {A,B} against an installed {B,A} passes,
     * and {A} against {A,B} fails. A null or empty archive signature array, a null installed
     * array, or any exception gives false.
     */
    private boolean isSignedAsInstalledApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onDownloadError(String requestApi, Response response) {
        // Logs the response body and hides the progress dialog; nothing is installed.
        Logger.debug("onDownloadError", response.body());
        view.dismissDownloadDialog();

    }

    @Override
    public void onProgress(String requestApi, com.lzy.okgo.model.Progress progress) {
        // Null progress is ignored; the view turns fraction into a whole percentage.
        if (progress != null) {
            Logger.debug("onDownloadProgress", progress.fraction);
            Logger.debug("file path", progress.filePath);

            view.updateDownloadProgress(progress);
        }
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void requestSimple(String requestApi, SimpleResponse response) {
        Logger.debug("onFail", response);
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/logoff"), requestApi)) {

        }
    }

    @Override
    public void requestWithParam(String requestApi, String response) {
        Logger.debug("onSuccess", response);
        // Both branches compare the callback's request key with the endpoint URL built the same
        // way as when the request was sent, so the two must be built the same way.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/logoff"), requestApi)) {
            // Clears the session with the application context even if the view is gone, so the
            // logout takes effect after the page closes.
            UserSession.clearUserInfo(TourismApplication.getAppContext());
            if (canProceed()) {
                //finish the page
                view.finishPage();
            }
        } else if (TextUtils.equals(ServerConfig.buildUrl("about/checkappversion"), requestApi)) {
            // A null parse result shows nothing; the bean's updFlg decides which dialog the
            // activity builds.
            CheckVersionUpdateBean bean = JSON.parseObject(response, CheckVersionUpdateBean.class);
            if (bean != null && canProceed()) {
                view.showUpdateDialog(bean);
            }
        }
    }

    @Override
    public void requestWithResult(String requestApi, Response response) {
        Logger.debug("onError", response);

    }
}
