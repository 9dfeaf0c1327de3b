/*
 * Settings screen that shows the cache size and app version, and dispatches taps on six rows to
 * account binding, password change, cache cleaning, the about page, the upgrade check and logout.
 * The upgrade check goes through VersionPresenter, which calls back getVersionInfoSuccess. If the
 * server's version number is above the installed version code, a dialog offers a download that
 * starts and binds DownloadApkService. mConnection stores the bound service, so a confirmation
 * made while a download is running does not start another one. Both presenters are created on
 * first use and released in onDestroy.
 */
package cn.rennetia.youxiang.ui.person.v;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.login.LogoutContract;
import cn.rennetia.youxiang.ui.login.p.LogoutPresenter;
import cn.rennetia.youxiang.ui.person.VersionContract;
import cn.rennetia.youxiang.ui.person.bean.Version;
import cn.rennetia.youxiang.ui.person.p.VersionPresenter;
import cn.rennetia.youxiang.ui.person.service.DownloadApkService;
import cn.rennetia.youxiang.utils.CacheCleanUtils;
import cn.rennetia.youxiang.utils.CommonUtils;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.widget.NormalDialog;

import com.netease.demo.live.nim.login.LogoutHelper;

public class PersonSettingActivity extends BaseActivity implements
    VersionContract.V, LogoutContract.V {
  @BindView(R.id.tv_person_setting_logout) TextView btnLogout;
  @BindView(R.id.tv_person_setting_cache_size) TextView tvCacheSize;
  @BindView(R.id.tv_person_setting_version_name) TextView tvVersionName;

  private VersionContract.P mVersionPresenter;
  private LogoutContract.P mLogoutPresenter;
  private DownloadApkService mDownloadService;

  @Override public int contentView() {
    return R.layout.activity_person_setting;
  }

  /**
   * Visibility is set in onResume rather than initial, so returning to this screen after logging
   * in or out updates the button.
   */
  @Override protected void onResume() {
    super.onResume();
    if (!AccountManager.isLogin()) {
      btnLogout.setVisibility(View.GONE);
    } else {
      btnLogout.setVisibility(View.VISIBLE);
    }
  }

  @Override public void initial(Bundle instanceBundle) {
    toolbar.setCenterTitle(R.string.person_main_setting);
    showBackNavigation();
    setCacheSize();
    tvVersionName.setText(CommonUtils.getAppVersionName(this));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mVersionPresenter != null) {
      mVersionPresenter.onDestroy();
      mVersionPresenter = null;
    }
    if (mLogoutPresenter != null) {
      mLogoutPresenter.onDestroy();
      mLogoutPresenter = null;
    }
  }

  @OnClick({
      R.id.tv_person_setting_third_bind, R.id.tv_person_setting_modify_password,
      R.id.tv_person_setting_clean_cache, R.id.tv_person_setting_about,
      R.id.tv_person_setting_version_upgrade, R.id.tv_person_setting_logout
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_person_setting_third_bind:// 第三方绑定
        Intent intent = new Intent(this, PersonBindActivity.class);
        startActivityRequestLogin(intent);
        break;
      case R.id.tv_person_setting_modify_password:// 修改密码
        intent = new Intent(this, PersonModifyPasswordActivity.class);
        startActivityRequestLogin(intent);
        break;
      case R.id.tv_person_setting_clean_cache:// 清理缓存
        // The Handler belongs to the main thread handling this click, so cleaning runs on that
        // thread after onClick returns, followed by the size refresh and the toast.
        new Handler().post(new Runnable() {
          @Override public void run() {
            CacheCleanUtils.cleanCache(PersonSettingActivity.this);
            setCacheSize();
            T.showShort(R.string.person_cache_clean_complete);
          }
        });
        break;
      case R.id.tv_person_setting_about:// 关于
        intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webViewTitle", getString(R.string.person_setting_about));
        intent.putExtra("webViewUrl", "http://www.app.example:8077/web/api/my/about");
        startActivity(intent);
        break;
      case R.id.tv_person_setting_version_upgrade:// 版本升级
        // Created on first use only; later taps reuse the same presenter.
        if (mVersionPresenter == null) {
          mVersionPresenter = new VersionPresenter(this);
        }
        mVersionPresenter.getVersionInfo();
        break;
      case R.id.tv_person_setting_logout:// 退出登录
        // The server logout reads the uid and token before cleanAccount clears them, so this order
        // must be kept.
        sendBroadcast(new Intent("cn.rennetia.youxiang.logout"));
        if (mLogoutPresenter == null) {
          mLogoutPresenter = new LogoutPresenter(this);
        }
        mLogoutPresenter.logout(AccountManager.getUid(), AccountManager.getToken());
        AccountManager.cleanAccount();
        PersonalManager.cleanPersonal();
        T.showShort(R.string.person_logout);
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("data", R.id.radio1);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front, finishes the
        // activities above it (including this one) and hands it the intent instead of creating a
        // new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // 调用LogoutHelper清理im登录信息
        LogoutHelper.logout();
        break;
      default:
        break;
    }
  }

  private void setCacheSize() {
    // Shows the raw number returned by getCacheSize, with no unit formatting.
    tvCacheSize.setText(String.valueOf(CacheCleanUtils.getCacheSize(this)));
  }

  @Override public void getVersionInfoSuccess(final Version version) {
    int currCode = CommonUtils.getAppVersionCode(this);
    // For example, installed code 12 and server num 12 shows the no-upgrade toast, while num 13
    // opens the dialog; a null version also counts as no upgrade.
    if (version == null || version.getNum() <= currCode) {// 不需要升级
      T.showShort(R.string.person_version_no_upgrade);
    } else {// 需要升级
      String title = getString(R.string.person_version_dialog_title);
      final NormalDialog dialog = NormalDialog.newInstance(title, null, null);
      dialog.setPositiveClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // A new download starts only when no bound service reports one in progress; the toast
          // and the dismiss happen in both cases.
          if (mDownloadService == null || !mDownloadService.isDownloading()) {
            Intent intent = new Intent(PersonSettingActivity.this, DownloadApkService.class);
            intent.putExtra("KEY_URL", "http://www.app.example:8077/youxiang_upload" + version.getFilePath());
            // startService keeps the service running beyond this activity, and bindService
            // supplies the handle through mConnection.
            startService(intent);
            bindService(intent, mConnection, Service.BIND_AUTO_CREATE);
          }
          T.showShort(R.string.downloading);
          dialog.dismiss();
        }
      });
      dialog.show(getSupportFragmentManager(), "dialog");
    }
  }

  /**
   * A failed version query produces no message.
   */
  @Override public void getVersionInfoError() {
  }

  private ServiceConnection mConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      // The cast assumes the service returns its MsgBinder from binding.
      DownloadApkService.MsgBinder msgBinder = (DownloadApkService.MsgBinder) service;
      mDownloadService = msgBinder.getService();
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      // Clearing the reference lets the next confirmation start a fresh download.
      mDownloadService = null;
    }
  };
}
