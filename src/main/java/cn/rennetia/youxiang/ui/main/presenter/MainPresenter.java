/*
 * This presenter supplies the main screen's four tab fragments, refreshes the logged-in user's
 * info, checks for a newer app version, and downloads and installs an update. Requests go through
 * ApiClient with this object as the callback. Replies arrive in requestWithParam, which tells the
 * two requests apart by comparing the url with the same ServerConfig.buildUrl strings used to send
 * them. Most work is guarded by canProceed. A downloaded file is installed only when its package
 * name and signatures match the running app.
 */
package cn.rennetia.youxiang.ui.main.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.model.CommonUserInfo;
import cn.rennetia.youxiang.baselib.utils.FileUtils;
import cn.rennetia.youxiang.baselib.utils.LogUtils.Logger;
import cn.rennetia.youxiang.baselib.utils.StringUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.request.FileRequestApi;
import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.CheckAppVersion;
import cn.rennetia.youxiang.model.QryUserInfo;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.model.bean.CheckVersionUpdateBean;
import cn.rennetia.youxiang.ui.fragment.v.CircleFragment;
import cn.rennetia.youxiang.ui.fragment.v.HomeFragment;
import cn.rennetia.youxiang.ui.fragment.v.MineFragment;
import cn.rennetia.youxiang.ui.fragment.v.RequestFragment;
import cn.rennetia.youxiang.ui.main.contract.MainContract;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainPresenter implements FileRequestApi ,SimpleRequestApi, MainContract.View2 {
    private HomeFragment homeFragment;
    private CircleFragment circleFragment;
    private RequestFragment requestFragment;
    private MineFragment mineFragment;
    /**
     * view is the screen, and it may be null. The fragments list is created once in the
     * constructor.
     */
    private List<Fragment> fragments; private MainContract.Presenter view;

    public MainPresenter(MainContract.Presenter view) {
        super();
        this.view = view;
        fragments = new ArrayList<>();
    }

    @Override
    public List<Fragment> getFragments() { if(homeFragment==null){
            homeFragment=HomeFragment.getInstance();
        }
        if(circleFragment==null){
            circleFragment=CircleFragment.getInstance();
        }
        if(requestFragment==null){
            requestFragment=RequestFragment.getInstance();
        }
        if(mineFragment==null){
            mineFragment=MineFragment.getInstance();
        }
        // The order of these calls sets the tab positions: home is 0, circle 1, request 2 and mine
        // 3.
        fragments.add(homeFragment);
        fragments.add(circleFragment);
        fragments.add(requestFragment);
        fragments.add(mineFragment);
        return fragments;
    }

    @Override
    public void refreshUserInfo() {
        // Nothing is sent when the screen is inactive or no user is logged in.
        if (canProceed()) {
            if (UserSession.isLoggedIn(view.getContext())) {
                // The same request holder is reused for every call. userId is overwritten each
                // time.
                qryUserInfo.request.userId = UserSession.getUid(view.getContext());
                ApiClient.postSigned(ServerConfig.buildUrl("myinfo/user/refreshmineinfo")
                        , qryUserInfo.request.toMap()
                        , this
                        , view.getContext()
                        , false);
            }
        }
    }

    @Override
    public void checkVersion() {
        if(canProceed()){
            try {
                // The installed app's versionName is sent. If the package lookup fails, "2.0.0" is
                // sent instead.
                checkAppVersion.request.version = view.getContext().getPackageManager()
                        .getPackageInfo(view.getContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                checkAppVersion.request.version = "2.0.0";
            }
            ApiClient.postSigned(ServerConfig.buildUrl("about/checkappversion")
                    , checkAppVersion.request.toMap()
                    , this
                    , view.getContext()
                    , false);
        }
    }

    @Override
    public void downloadUpdate(String downloadUrl) {

        if(canProceed()){
            // This is hidden again in downloadFile, onDownloadError or onDownloadFinish.
            view.showDownloading();
            // The fixed endpoint is requested with null params. downloadUrl only supplies the
            // local file name inside the app's download directory.
            ApiClient.downloadToNamed(ServerConfig.buildUrl("about/downloadupdatepackage")
                    , null
                    , FileUtils.getFileName(downloadUrl)
                    , FileUtils.getDownloadDir(view.getContext())
                    , this
                    , view.getContext());
        }
    }

    @Override
    public boolean canProceed() {
        // Every outgoing request and most UI updates check this first.
        return view != null && view.isActive();
    }

    /**
     * These request holders are kept as fields and reused across calls.
     */
    private QryUserInfo qryUserInfo = new QryUserInfo();
    private CheckAppVersion checkAppVersion = new CheckAppVersion();

    @Override
    public void requestWithCallback(String urlTemplate, com.lzy.okgo.request.base.Request data) {

    }

    @Override
    public void requestWithParam(String urlTemplate, String data) {
        // Matching uses the exact url string, so the path here must stay the same as the one used
        // when sending.
        if (TextUtils.equals(ServerConfig.buildUrl("myinfo/user/refreshmineinfo"), urlTemplate)){
            CommonUserInfo commonUserInfo = JSON.parseObject(data,CommonUserInfo.class);
            // The info is stored globally and saved before the UI check, so it is kept even when
            // the screen is gone.
            TourismApplication.userInfo= commonUserInfo;
            UserSession.saveUserInfo(TourismApplication.getAppContext(),commonUserInfo);
            // mineFragment exists only after getFragments has run.
            if(mineFragment!=null && canProceed()){
                // Only "1" shows the live center. Any other value, including null, hides it.
                if(TextUtils.equals("1",commonUserInfo.isShowLive)){
                    mineFragment.setLiveCenterVisibility(View.VISIBLE);
                }else{
                    mineFragment.setLiveCenterVisibility(View.GONE);
                }
                if(StringUtils.isNotBlank(commonUserInfo.userInfo.headportrait)){
                    mineFragment.loadAvatar(commonUserInfo.userInfo.headportrait);
                }
                String vouchernum = commonUserInfo.userInfo.vouchernum;
                // A blank voucher number is shown as "0".
                if(StringUtils.isNotBlank(vouchernum)){
                    mineFragment.setGameMoney(view.getContext().getString(R.string.txt_game_money,vouchernum));
                }else{
                    mineFragment.setGameMoney(view.getContext().getString(R.string.txt_game_money,"0"));
                }
                if(StringUtils.isNotBlank(commonUserInfo.userInfo.nickname)){
                    mineFragment.setUserName(commonUserInfo.userInfo.nickname);
                }

                // A blank value leaves the figure already on screen unchanged.
                if(StringUtils.isNotBlank(commonUserInfo.hasUnReadMsg)){
                    mineFragment.setMsgTipVisible(commonUserInfo.hasUnReadMsg);
                }
                if(StringUtils.isNotBlank(commonUserInfo.orderInfo.unappraise)){
                    mineFragment.setWaitCommentCount(commonUserInfo.orderInfo.unappraise);
                }
                if(StringUtils.isNotBlank(commonUserInfo.orderInfo.unpay)){
                    mineFragment.setWaitPayCount(commonUserInfo.orderInfo.unpay);
                }
                if(StringUtils.isNotBlank(commonUserInfo.orderInfo.unuse)){
                    mineFragment.setWaitUseCount(commonUserInfo.orderInfo.unuse);
                }
            }
        }else if(TextUtils.equals(ServerConfig.buildUrl("about/checkappversion"),urlTemplate)){
            CheckVersionUpdateBean checkVersionUpdateBean = JSON.parseObject(data,CheckVersionUpdateBean.class);
            // Nothing happens if parsing gives null or the screen has gone.
            if (checkVersionUpdateBean != null && canProceed())
                view.onVersionChecked(checkVersionUpdateBean);
        }
    }

    @Override
    public void requestSimple(String urlTemplate, SimpleResponse data) {
        // This callback is logged as a failure for every url.
        Logger.log("onFail",data);
        if(TextUtils.equals(ServerConfig.buildUrl("myinfo/user/refreshmineinfo"),urlTemplate)){

        }
    }

    @Override
    public void requestWithResult(String urlTemplate, Response data) {
        Logger.log("onError",data);
    }

    @Override
    public void onFailure(String code) {

    }

    @Override
    public void requestWithProgress(String urlTemplate, com.lzy.okgo.request.base.Request data) {
        Logger.log("onDownloadStart");
    }

    @Override
    public void downloadFile(String urlTemplate, Response<File> data) {
        // The response body is the downloaded file.
        File file = data.body();
        Logger.log("onDownloadSuccess",file.getAbsolutePath());
        // The progress view is hidden before the check, so it goes away whether or not the file is
        // installed.
        view.hideDownloading();
        if (!isSignedLikeThisApp(file)) {
            Logger.log("onDownloadError",file.getAbsolutePath());
            // A file that fails the check is deleted rather than left in the download directory.
            file.delete();
            return;
        }
        FileUtils.installApk(view.getContext(),file);
    }

    private boolean isSignedLikeThisApp(File apk) {
        try {
            Context context = view.getContext();
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo reads the apk without installing it and returns null if the
            // file cannot be parsed.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // The downloaded package must carry this app's package name, or the check fails.
            if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the arrays element by element, so both must hold the same
            // signatures in the same order.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    @Override
    public void onDownloadError(String urlTemplate, Response data) {
        Logger.log("onDownloadError",data.body());
        // The progress view is also hidden on error, so the screen does not stay stuck showing it.
        view.hideDownloading();
    }

    @Override
    public void onProgress(String urlTemplate, Progress data) {
        // A null progress value is skipped. Any other value goes to the screen.
        if(data!=null){
            Logger.log("onDownloadProgress",data.fraction);
            Logger.log("file path",data.filePath);
            view.showDownloadProgress(data);
        }
    }

    @Override
    public void onDownloadFinish(String urlTemplate) {
        Logger.log("onDownloadFinish");
        // Hiding may happen twice per download, here and in downloadFile or onDownloadError.
        view.hideDownloading();
    }
}
