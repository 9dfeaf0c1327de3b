/*
 * Hosts the app's main screen: a four-tab bar bound to a non-swiping view pager whose fragments
 * come from the presenter, plus the update, push and back-key handling around it. The presenter is
 * created first in initContext because initTabBar asks it for the fragment list, and initViews
 * then asks it once to check for a new version. Version results arrive in onVersionChecked, which
 * opens an optional or a forced update dialog. Both dialogs lead to presenter.downloadUpdate,
 * whose progress comes back through the download-dialog methods. The push receiver is registered
 * in initContext and removed in onDestroy, and push is switched on in onResume and off in onPause.
 */
package cn.rennetia.youxiang.ui.main.v;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.adapter.fragment.AnswerPagerAdapter;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.AppManager;
import cn.rennetia.youxiang.baselib.utils.LogUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ToastUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.baselib.utils.VersionUpdateChecker;
import cn.rennetia.youxiang.baselib.view.NoScrollViewPager;
import cn.rennetia.youxiang.baselib.view.flyn.Eyes;
import cn.rennetia.youxiang.dialog.ApkDownloadDialog;
import cn.rennetia.youxiang.dialog.SingleVersionUpdateDialog;
import cn.rennetia.youxiang.dialog.VersionUpdateDialog;
import cn.rennetia.youxiang.model.bean.CheckVersionUpdateBean;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.rennetia.youxiang.ui.fragment.v.CircleFragment;
import cn.rennetia.youxiang.ui.fragment.v.HomeFragment;
import cn.rennetia.youxiang.ui.fragment.v.RequestFragment;
import cn.rennetia.youxiang.ui.main.contract.MainContract;
import cn.rennetia.youxiang.ui.main.presenter.MainPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Progress;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

/**
 * the home page view
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements View.OnClickListener, VersionUpdateChecker.VersionUpdateCallback
        , MainContract.Presenter, com.jpeng.jptabbar.OnTabSelectListener, com.jpeng.jptabbar.BadgeDismissListener {

    /**
     * Hidden while the soft keyboard is shown and restored when it closes (see onKeyboardChange).
     */
    @BindView(R.id.rlayout_bottom_panel)
    RelativeLayout rlayoutBottomPanel;
    @BindView(R.id.tabbar)
    public JPTabBar tabBar;
    /**
     * The tab bar reads TAB_TITLES, TAB_SELECTED_ICONS and TAB_NORMAL_ICONS through their
     * annotations, and the three arrays are parallel. Index i of each describes the same tab, so
     * all three must keep the same length and order, and that order also matches the positions
     * handled in onTabSelect.
     */
    @Titles
    private static final int[] TAB_TITLES = new int[]{R.string.home_string, R.string
            .cir_string, R.string.req_string, R.string.mine_string};
    @SeleIcons
    private static final int[] TAB_SELECTED_ICONS = new int[]{R.drawable.home_selected_icon,
            R.drawable.circle_selected_icon, R.drawable.qa_selected_icon, R.drawable.mine_selected_icon};
    @NorIcons
    private static final int[] TAB_NORMAL_ICONS = new int[]{R.drawable.home_normal_icon, R.drawable
            .circle_normal_icon, R.drawable.qa_normal_icon, R.drawable.mine_normal_icon};
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    /**
     * Named View2 but created here as a MainPresenter. It supplies the fragments, runs the version
     * check and download, and refreshes user info.
     */
    private MainContract.View2 presenter;
    /**
     * Makes the version check run at most once per activity instance, even if initViews runs
     * again.
     */
    private boolean firstLoad = true;
    private VersionUpdateDialog updateDialog;
    private SingleVersionUpdateDialog forceUpdateDialog;
    private ApkDownloadDialog downloadDialog;

    /**
     * Holds the time of the last back press that showed the exit toast. Starting at 0 means the
     * first press always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initContext() {
        super.initContext();
        // Must come before initTabBar, which calls presenter.getFragments() to fill the pager.
        this.presenter = new MainPresenter(this);
        JPushUtil.getInstance().registerReceiver(this);

        initTabBar();
    }

    @Override
    protected void initViews() {
        VersionUpdateChecker versionUpdateChecker = new VersionUpdateChecker(this);
        versionUpdateChecker.setListener(this);
        initPush();

        if (firstLoad) {
            presenter.checkVersion();
            firstLoad = false;
        }
    }


    private void initPush() {
        JPushUtil.getInstance().init(this);
    }

    private void initTabBar() {
        rlayoutBottomPanel.setVisibility(View.VISIBLE);
        tabBar.setGradientEnable(true);
        tabBar.setPageAnimateEnable(true);
        tabBar.setTabListener(this);
        view_pager.setAdapter(new AnswerPagerAdapter(getSupportFragmentManager(), presenter.getFragments()));

        tabBar.setContainer(view_pager);
        tabBar.setDismissListener(this);
        tabBar.setTabListener(this);
        // getMiddleView can return null, so the listener is attached only when a middle view
        // exists. A tap opens the edit screen only when UserSession.checkLogin with request code
        // 102 returns true.
        if (tabBar.getMiddleView() != null) {
            tabBar.getMiddleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.checkLogin(MainActivity.this, 102))
                        RouterUtils.navigate("/app/EditStrategyActivity");
                }
            });
        }

    }

    @Override
    public void setPresenter(MainContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the visibility flag inherited from BaseActivity, so callers that check isActive
        // skip UI work while the screen is not visible.
        return visible;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onVersionChecked(final CheckVersionUpdateBean bean) {
        // updFlg "0" shows the dismissible update dialog and "1" shows the forced one; any other
        // value shows nothing. Each dialog is built once and reused. Its button listener is
        // replaced on every call, so the button downloads the version named in the latest bean.
        switch (bean.updFlg) {
            case "0":
                if (updateDialog == null)
                    updateDialog = DialogFactory.createVersionUpdateDialog(this);
                updateDialog.titleView.setText(getString(R.string.txt_find_new_version, bean.newVersion));
                updateDialog.contentView.setText(bean.updDesc);
                updateDialog.show();
                updateDialog.sureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        presenter.downloadUpdate(bean.newVersion);
                    }
                });
                break;
            case "1":
                if (forceUpdateDialog == null)
                    forceUpdateDialog = DialogFactory.createSingleVersionUpdateDialog(this);
                forceUpdateDialog.titleText.setText(getString(R.string.txt_find_new_version, bean.newVersion));
                forceUpdateDialog.contentText.setText(bean.updDesc);
                forceUpdateDialog.show();
                forceUpdateDialog.sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forceUpdateDialog.dismiss();
                        presenter.downloadUpdate(bean.newVersion);
                    }
                });
                break;
        }
    }

    @Override
    public void showDownloading() {
        // The download dialog is created lazily and reused for later downloads.
        if (downloadDialog == null)
            downloadDialog = DialogFactory.createApkDownloadDialog(this);
        downloadDialog.show();
    }

    @Override
    public void hideDownloading() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void showDownloadProgress(Progress progressInfo) {
        // Updates only while the dialog is showing, so progress that arrives after it closes is
        // ignored. The fraction is scaled to a whole percent by truncation, so 0.456 becomes 45.
        // The current and total byte counts are formatted with Formatter.formatFileSize.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.progressBar.setProgress((int) (progressInfo.fraction * 100));
            downloadDialog.progressText.setText(getString(R.string.txt_download_progress, (int) (progressInfo.fraction * 100)));
            String downloadByte = Formatter.formatFileSize(this, progressInfo.currentSize);
            String totalByte = Formatter.formatFileSize(this, progressInfo.totalSize);
            downloadDialog.downloadSizeText.setText(getString(R.string.txt_download_size, downloadByte, totalByte));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDismiss(int index) {

    }

    @Override
    public void onTabSelect(int position) {
        // Tabs 0 to 2 use a white light-mode status bar and tab 3 uses a fixed colour. Any other
        // position leaves the status bar unchanged.
        switch (position) {
            case 0:
            case 1:
                Eyes.setStatusBarLightMode(this, android.graphics.Color.WHITE);
                break;
            case 2:
                Eyes.setStatusBarLightMode(this, android.graphics.Color.WHITE);
                break;
            case 3:
                Eyes.setStatusBarLightMode(this, android.graphics.Color.parseColor("#ffc83f"));
                break;
        }
    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returning false lets every tab selection proceed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of the three fragment singletons receives every result, whatever its request code.
        CircleFragment.getInstance().onActivityResult(requestCode, resultCode, data);
        HomeFragment.getInstance().onActivityResult(requestCode, resultCode, data);
        RequestFragment.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is refreshed on every resume, but only for a logged-in user.
        if (UserSession.isLoggedIn(this)) {
            this.presenter.refreshUserInfo();
        }
        // Push handling is enabled only while the activity is in the foreground; onPause turns it
        // off again.
        JPushUtil.getInstance().setEnabled(true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushUtil.getInstance().setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initContext, then cancels any update or download
        // dialog that is still showing so that none outlives the activity.
        JPushUtil.getInstance().unregisterReceiver(this);
        if (downloadDialog != null && downloadDialog.isShowing())
            downloadDialog.cancel();
        if (forceUpdateDialog != null && forceUpdateDialog.isShowing())
            forceUpdateDialog.cancel();
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.cancel();

    }


    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LogUtils.Logger.log("mian", "onKeyboardChange() called with: " + "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
        if (isShow) {
            rlayoutBottomPanel.setVisibility(View.GONE);
        } else {
            rlayoutBottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Two back presses within 2000 ms exit the app. With lastBackPressTime at 10000, a
            // press at 11500 (1500 ms later) calls exitApp, while a press at 12500 only shows the
            // toast again and restarts the window. The back event is consumed either way, so the
            // default back behaviour never runs; other keys go to the superclass.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp(getApplicationContext());
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
