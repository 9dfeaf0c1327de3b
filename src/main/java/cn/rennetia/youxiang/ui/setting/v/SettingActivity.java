/*
 * Settings screen that binds its rows with ButterKnife, sends clicks through onViewClicked to the
 * presenter, and renders what the presenter asks for. The presenter is created in initContext,
 * before initViews reads the stored message flag and syncs the toggle. Each onResume refreshes the
 * cache size. Dialogs are created on first use, kept in fields and reused, then cancelled and
 * dropped in onDestroy. isActive reports the base class's visible flag, which the presenter checks
 * before most view calls. The title bar's left area closes the page.
 */
package cn.rennetia.youxiang.ui.setting.v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.baselib.base.BaseActivity;
import cn.rennetia.youxiang.baselib.utils.SpUtils;
import cn.rennetia.youxiang.baselib.view.title.TitleHelper;
import cn.rennetia.youxiang.dialog.ApkDownloadDialog;
import cn.rennetia.youxiang.dialog.ClearCacheDialog;
import cn.rennetia.youxiang.dialog.LoginOutDialog;
import cn.rennetia.youxiang.dialog.SingleVersionUpdateDialog;
import cn.rennetia.youxiang.dialog.VersionUpdateDialog;
import cn.rennetia.youxiang.model.bean.CheckVersionUpdateBean;
import cn.rennetia.youxiang.net.DialogFactory;
import cn.rennetia.youxiang.ui.setting.contract.SettingContract;
import cn.rennetia.youxiang.ui.setting.presenter.SettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/SettingActivity")
public class SettingActivity extends BaseActivity implements SettingContract.View {
    private SettingContract.Presenter presenter;

    private TitleHelper titleBar;

    @BindView(R.id.btn_msg_toggle)
    ToggleButton btnMsgToggle;
    @BindView(R.id.llayout_msg_remind)
    LinearLayout llayoutMsgRemind;
    @BindView(R.id.tv_cache_capacity)
    TextView tvCacheCapacity;
    @BindView(R.id.llayout_clear_cache)
    LinearLayout llayoutClearCache;
    @BindView(R.id.llayout_about_yx)
    LinearLayout llayoutAboutYx;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.llayout_version_update)
    LinearLayout llayoutVersionUpdate;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    private LoginOutDialog logoutDialog;
    private ClearCacheDialog clearCacheDialog;
    /**
     * updateDialog serves updFlg "0" and forceUpdateDialog serves updFlg "1"; each is created the
     * first time it is needed.
     */
    private VersionUpdateDialog updateDialog;
    private SingleVersionUpdateDialog forceUpdateDialog;
    private ApkDownloadDialog downloadDialog;
    /**
     * Last message flag read from SpUtils. It is read again on each toggle click, so the presenter
     * flips the stored value, not the toggle's checked state.
     */
    private String msgFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initContext() {
        super.initContext();
        presenter = new SettingPresenter(this);
    }

    @Override
    protected void onBindComplete() {
        titleBar = new TitleHelper(this);
        titleBar.setCenterTextResource(R.string.title_setting);
        titleBar.showLine();
        titleBar.setLeftImageResource(R.drawable.nav_icon_back);
        titleBar.setLeftTextResource(R.string.txt_common_back);
        titleBar.setRootBackgroundResource(R.color.colorWhite);
        titleBar.getLeftContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        try {
            // Shows the installed version name, falling back to "2.0.0" when the package lookup
            // fails, as checkVersion does.
            tvVersionName.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersionName.setText("2.0.0");
        }
        // Empty when nothing is stored; syncMsgFlag treats that as on and saves "1".
        msgFlag = (String) SpUtils.getValue(this, "msgFlag", "");
        presenter.syncMsgFlag(msgFlag);
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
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
    public void showClearCacheDialog() {
        // Created once and reused on later clicks; onDestroy cancels it.
        if (clearCacheDialog == null) {
            clearCacheDialog = DialogFactory.createClearCacheDialog(this);
        }
        clearCacheDialog.show();
    }

    @Override
    public void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = DialogFactory.createLoginOutDialog(this);
        }
        // Replaces the previous listener on each call. The confirm button dismisses the dialog
        // before the presenter posts the logoff request.
        logoutDialog.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
                presenter.logoff();
            }
        });
        logoutDialog.show();
    }

    @Override
    public void showUpdateDialog(CheckVersionUpdateBean bean) {
        // Chooses the dialog by updFlg: "0" uses updateDialog, "1" uses forceUpdateDialog, and any
        // other value shows nothing. A null updFlg throws NullPointerException, since a String
        // switch needs a non-null value.
        switch (bean.updFlg) {
            case "0":
                if (updateDialog == null) {
                    updateDialog = DialogFactory.createVersionUpdateDialog(this);
                }
                // The title puts the new version into txt_find_new_version. Both branches pass
                // bean.newVersion to downloadUpdate, which names the APK file after it.
                updateDialog.titleView.setText(getString(R.string.txt_find_new_version, bean.newVersion));
                updateDialog.contentView.setText(bean.updDesc);
                updateDialog.show();
                // Attached after show and replaced on each call, so the confirm button always
                // downloads the version from the latest bean.
                updateDialog.sureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateDialog.dismiss();
                        presenter.downloadUpdate(bean.newVersion);
                    }
                });
                break;
            case "1":
                if (forceUpdateDialog == null) {
                    forceUpdateDialog = DialogFactory.createSingleVersionUpdateDialog(this);
                }
                forceUpdateDialog.titleText.setText(getString(R.string.txt_find_new_version, bean.newVersion));
                forceUpdateDialog.contentText.setText(bean.updDesc);
                forceUpdateDialog.show();
                forceUpdateDialog.sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forceUpdateDialog.dismiss();
                        presenter.downloadUpdate(bean.newVersion);
                    }
                });
                break;
        }
    }

    @Override
    public void setMsgToggle(boolean isOn) {
        btnMsgToggle.setChecked(isOn);
    }

    @Override
    public void setCacheSize(String size) {
        tvCacheCapacity.setText(size);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = DialogFactory.createApkDownloadDialog(this);
        }
        downloadDialog.show();
    }

    @Override
    public void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void updateDownloadProgress(com.lzy.okgo.model.Progress progress) {
        // Progress that arrives while the dialog is hidden or not yet created is dropped.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            // Scales fraction (0 to 1) to a whole percent and truncates it; for example, 0.756
            // gives 75 on both the bar and the text.
            downloadDialog.progressBar.setProgress((int) (progress.fraction * 100));
            downloadDialog.progressText.setText(getString(R.string.txt_download_progress, ((int) (progress.fraction * 100))));
            // Formatter turns the byte counts into readable sizes for the downloaded/total text.
            String downloadedSize = Formatter.formatFileSize(this, progress.currentSize);
            String totalSize = Formatter.formatFileSize(this, progress.totalSize);
            downloadDialog.downloadSizeText.setText(getString(R.string.txt_download_size, downloadedSize, totalSize));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.btn_msg_toggle, R.id.llayout_msg_remind, R.id.llayout_clear_cache, R.id.llayout_about_yx, R.id.llayout_version_update, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_toggle:
                // Read from storage rather than from the field, because switchMsgFlag rewrites the
                // stored value on each click without updating msgFlag here.
                msgFlag = (String) SpUtils.getValue(this, "msgFlag", "");
                presenter.switchMsgFlag(msgFlag);
                break;
            // A click on the row itself does nothing; only the toggle button changes the flag.
            case R.id.llayout_msg_remind:
                break;
            case R.id.llayout_clear_cache:
                presenter.clearCache();
                break;
            case R.id.llayout_about_yx:
                presenter.openAbout();
                break;
            case R.id.llayout_version_update:
                presenter.checkVersion();
                break;
            case R.id.btn_login_out:
                presenter.confirmLogout();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the cache label each time the page returns to the foreground, which also
        // replaces the zero label that clearCache set.
        presenter.loadCacheSize();
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, each dialog is cancelled and its field cleared, so no dialog
        // keeps a reference to the destroyed activity.
        super.onDestroy();
        // clear all dialog
        if (clearCacheDialog != null) {
            clearCacheDialog.cancel();
            clearCacheDialog = null;
        }
        if (logoutDialog != null) {
            logoutDialog.cancel();
            logoutDialog = null;
        }
        if (updateDialog != null) {
            updateDialog.cancel();
            updateDialog = null;
        }
        if (forceUpdateDialog != null) {
            forceUpdateDialog.cancel();
            forceUpdateDialog = null;
        }
        if (downloadDialog != null) {
            downloadDialog.cancel();
            downloadDialog = null;
        }
    }
}
