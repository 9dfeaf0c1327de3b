/*
 * Runs the splash screen: it hides the system bars, then asks for location and storage
 * permissions. Once all are held, it starts location updates, initialises preferences and, after
 * SPLASH_DELAY_MS, routes to the guide or main route and closes itself. SplashPermissionHelper
 * chooses between proceeding, showing a rationale and asking the system, and it calls back into
 * the package-private annotated methods here. Either kind of denial ends at a settings dialog
 * instead of navigation.
 */
package cn.rennetia.youxiang.ui.splash.view;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.os.Message;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.AppPreferences;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.map3d.helper.LocationHelper;
import cn.rennetia.youxiang.ui.splash.contract.SplashContract;
import cn.rennetia.youxiang.ui.splash.presenter.SplashPresenter;

@RuntimePermissions
public class SplashActivity extends BaseActivity implements SplashContract.View2 {

    public static final int MSG_NAVIGATE = 1;
    public static final Long SPLASH_DELAY_MS = 2000L;

    private SplashContract.Presenter presenter;
    private LocationHelper mapHelper;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // The presenter must exist before hideSystemUi, which reaches the window through
        // getContext, and that returns this activity.
        presenter = new SplashPresenter(this);
        presenter.hideSystemUi();
    }

    @Override
    protected void initViews() {
        // Navigation starts only once all four permissions are held; see startLocationAndNavigate.
        SplashPermissionHelper.requestLocationPermissions(this);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only MSG_NAVIGATE is acted on; other codes get just the base handling.
        switch (msg.what) {
            case MSG_NAVIGATE:
                navigateToTarget();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission names are not passed on, because the helper reads the grant array and
        // rechecks the rationale itself.
        SplashPermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    @NeedsPermission({ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    void startLocationAndNavigate() {
        // Fetched once; a repeated call reuses the same helper but still runs init and start
        // again.
        if (mapHelper == null) {
            mapHelper = LocationHelper.getInstance();
        }
        mapHelper.init(TourismApplication.getAppContext());
        mapHelper.start();

        // Preferences are initialised before the delayed message is posted, because handling that
        // message reads isFirstLaunch in getNextRoutePath.
        AppPreferences.getInstance().init(this);
        handler.sendEmptyMessageDelayed(MSG_NAVIGATE, SPLASH_DELAY_MS);
    }

    @OnPermissionDenied({ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        // Uses the same dialog text and request code as the never-ask-again path, so both kinds of
        // denial look alike to the user.
        showSettingsDialog(getString(R.string.txt_permission_request), 114);
    }

    @OnNeverAskAgain({ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    void onPermissionNeverAskAgain() {
        showSettingsDialog(getString(R.string.txt_permission_request), 114);
    }

    @OnShowRationale({ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(PermissionRequest request) {
        // The request passed in either resumes the system prompt or cancels it once the user
        // answers the dialog.
        showPermissionDialog(getString(R.string.txt_permission_request), getString(R.string.txt_no_permission_tip), request, this);
    }

    private void navigateToTarget() {
        // finish removes the splash page after routing, so going back does not return to it. The
        // transition override follows finish so that the fade applies to this exit.
        RouterUtils.navigate(getNextRoutePath());
        // 关闭自身Activity
        finish();
        // 入场动画
        overridePendingTransition(R.anim.intro_alph_in, R.anim.intro_alph_out);
    }

    private String getNextRoutePath() {
        // 1.如果是首次启动app,则进入引导页
        if (AppPreferences.getInstance().isFirstLaunch()) {
            return "/app/GuideActivity";
        } else {
            return "/app/MainActivity";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapHelper is set only on the granted path, so after a denial there is nothing to
        // release.
        if (mapHelper != null) {
            mapHelper.stop();
            mapHelper.destroy();
        }
    }

    @Override
    public void onSuccess(SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String  errorMsg) {

    }

    @Override
    public boolean isActive() {
        // Backed by the visible flag inherited from BaseActivity; SplashPresenter.canProceed
        // depends on it.
        return visible;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }

}
