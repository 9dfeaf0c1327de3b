/*
 * Drives the account screens under cn.rennetia.youxiang.ui with Robolectric: profile editing,
 * password change, feedback, third-party binding, settings, upgrade, logout, phone rebinding,
 * registration, password reset, contest sign-up and avatar upload. Each test gets the server from
 * TestHost.server(), logs in a seeded user with TestHost.logIn where needed, and clicks through
 * real activities. Results from child screens are handed back with receiveResult, because
 * Robolectric does not deliver them by itself. Assertions read both the screens and the server's
 * JSON store, through the user, byPhone, identity and smsCode helpers. Most repeated taps follow a
 * runFor(100), so the main looper can re-enable ButterKnife's click guard before the next click.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.base.WebViewActivity;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.common.PersonalManager;
import cn.rennetia.youxiang.ui.home.v.GuideNoticeActivity;
import cn.rennetia.youxiang.ui.home.v.NewsActivity;
import cn.rennetia.youxiang.ui.home.v.NewsListActivity;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.login.v.BindPhoneActivity;
import cn.rennetia.youxiang.ui.login.v.BindPhoneSetPasswordActivity;
import cn.rennetia.youxiang.ui.login.v.RegisterActivity;
import cn.rennetia.youxiang.ui.signup.PlayerSignUpActivity;
import cn.rennetia.youxiang.ui.signup.SignUpAgeWriteActivity;
import cn.rennetia.youxiang.ui.signup.SignUpSexChooseActivity;
import cn.rennetia.youxiang.ui.signup.WriteRecommendActivity;
import cn.rennetia.youxiang.ui.person.service.DownloadApkService;
import cn.rennetia.youxiang.ui.person.v.PersonBindActivity;
import cn.rennetia.youxiang.ui.person.v.PersonEditBindPhoneActivity;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.person.v.PersonFeedbackActivity;
import cn.rennetia.youxiang.ui.person.v.PersonInfoActivity;
import cn.rennetia.youxiang.ui.person.v.PersonInfoSexActivity;
import cn.rennetia.youxiang.ui.person.v.PersonModifyPasswordActivity;
import cn.rennetia.youxiang.ui.person.v.PersonSettingActivity;
import cn.rennetia.youxiang.ui.share.EditInfoActivity;
import cn.rennetia.youxiang.widget.FontTextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;

import cn.jpush.android.api.JPushInterface;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {

    @Test
    public void thePersonTabsEntriesOpenTheirScreens() throws Exception {
        TestHost.server();
        // logIn makes 1001 the current user before the main screen is built, so the person tab
        // opens with a profile and not a login prompt.
        TestHost.logIn("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // radio5 selects the person tab; runFor lets its fragment attach before its views are
        // looked up.
        main.findViewById(R.id.radio5).performClick();
        TestHost.runFor(100);
        // startedBy clicks and returns the class name of the started activity; each of the three
        // entries must open its own screen.
        assertEquals(PersonInfoActivity.class.getName(), startedBy(main.findViewById(R.id.civ_person_main_avatar)));
        assertEquals(PersonSettingActivity.class.getName(), startedBy(main.findViewById(R.id.ftv_person_main_setting)));
        assertEquals(PersonFeedbackActivity.class.getName(), startedBy(main.findViewById(R.id.ftv_person_main_feedback)));
    }

    @Test
    public void personalInfoShowsTheProfileAndSavesNicknameSexAndBirthday() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Waited for because the profile arrives in an answer after setup; 小游 is 1001's nickname
        // in the seeded store.
        TestHost.waitFor(() -> "小游".equals(TestHost.text(info, R.id.tv_person_info_nickname)));
        // The screen shows the birthday in 年月日 form.
        assertEquals("1990年05月01日", TestHost.text(info, R.id.tv_person_info_birthday));
        assertEquals("女", TestHost.text(info, R.id.tv_person_info_gender));

        // The title row opens EditInfoActivity, and the new name comes back as its result.
        info.findViewById(R.id.tv_person_info_nickname_title).performClick();
        EditInfoActivity edit = (EditInfoActivity) TestHost.nextStartedActivity();
        ((EditText) edit.findViewById(R.id.et_share_content)).setText("山里人");
        // toolbarButton is the save action the edit screen adds to its toolbar.
        toolbarButton(edit).performClick();
        // receiveResult looks up the request code from the intent the edit screen was started
        // with, so that intent is passed back with the edit screen's code and data.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestHost.waitFor(() -> "山里人".equals(TestHost.text(info, R.id.tv_person_info_nickname)));
        // The edit must reach the server's user record, not only the screen.
        assertEquals("山里人", user(server, "1001").getString("nickname"));

        // Lets the main looper re-enable the click guard before the next tap.
        TestHost.runFor(100);
        info.findViewById(R.id.tv_person_info_gender_title).performClick();
        PersonInfoSexActivity sex = (PersonInfoSexActivity) TestHost.nextStartedActivity();
        // The secret row finishes the sex screen at once with its result.
        sex.findViewById(R.id.rl_person_sex_secret).performClick();
        assertTrue(sex.isFinishing());
        // A new intent naming the sex screen serves as the request intent for the lookup of the
        // request code.
        shadowOf(info).receiveResult(new Intent(info, PersonInfoSexActivity.class), shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        assertEquals("保密", TestHost.text(info, R.id.tv_person_info_gender));
        // The screen shows 保密 at once, but the server's sex value of 2 is written after a request,
        // so it is waited for.
        TestHost.waitFor(() -> "2".equals(user(server, "1001").getString("sex")));

        // the birthday from the date picker: one year on
        TestHost.runFor(100);
        info.findViewById(R.id.tv_person_info_birthday_title).performClick();
        // The date picker is added to the activity's content view; the first NumberPicker found
        // there is the year wheel, as its value of 1990 confirms.
        android.widget.NumberPicker year = findView((ViewGroup) info.findViewById(android.R.id.content), android.widget.NumberPicker.class);
        assertEquals(1990, year.getValue());
        // The listener is called directly, as a scroll from 1990 to 1991 would report it.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 1990, 1991);
        // btnSubmit is the picker's confirm button, reached through the activity because the
        // picker lives in its content view.
        info.findViewById(R.id.btnSubmit).performClick();
        assertEquals("1991年05月01日", TestHost.text(info, R.id.tv_person_info_birthday));
        // The server stores the date as yyyy-MM-dd, while the screen shows 年月日.
        TestHost.waitFor(() -> "1991-05-01".equals(user(server, "1001").getString("birthday")));
        // Saving the birthday must not undo the earlier sex change.
        assertEquals("2", user(server, "1001").getString("sex"));

        // the region from the old city list
        TestHost.runFor(100);
        // The intent that started the city list is reused below as the request intent for the
        // reply.
        Intent cities = startedIntent(info.findViewById(R.id.tv_person_info_area_title));
        assertEquals(cn.rennetia.youxiang.ui.shop.v.CityListActivity.class.getName(), cities.getComponent().getClassName());
        // The reply is built by hand: code 520400 and name 安顺市 in a CityUseBean, returned under
        // the city extra with result code 11.
        cn.rennetia.youxiang.ui.shop.bean.CityUseBean city = new cn.rennetia.youxiang.ui.shop.bean.CityUseBean("A", "520400", "安顺市");
        shadowOf(info).receiveResult(cities, 11, new Intent().putExtra("city", city));
        assertEquals("安顺市", TestHost.text(info, R.id.tv_person_info_area));
        // The region name reaches the server after a request, so it is waited for.
        TestHost.waitFor(() -> "安顺市".equals(user(server, "1001").getString("regionName")));
    }

    @Test
    public void aPasswordChangeIsCheckedAgainstTheOldPassword() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        PersonModifyPasswordActivity screen = Robolectric.buildActivity(PersonModifyPasswordActivity.class).setup().get();
        // The new password and its confirmation differ, so the screen must refuse before it sends
        // anything.
        type(screen, R.id.et_person_pwd_password, "654321");
        type(screen, R.id.et_person_pwd_new_password, "newpass1");
        type(screen, R.id.et_person_pwd_new_password_confirm, "newpass2");
        screen.findViewById(R.id.btn_person_pwd_submit).performClick();
        // Read right after the click with no wait, so the refusal comes from the screen and not
        // from an answer.
        assertEquals(screen.getString(R.string.person_confirm_password), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_person_pwd_new_password_confirm, "newpass1");
        TestHost.runFor(100);
        screen.findViewById(R.id.btn_person_pwd_submit).performClick();
        // The confirmation now matches, but the old password is wrong: the server refuses, the
        // screen stays open and the stored password remains 123456.
        TestHost.waitFor(() -> screen.getString(R.string.login_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("123456", user(server, "1001").getString("password"));

        // The right old password is typed; the new password and its confirmation stay as they
        // were.
        type(screen, R.id.et_person_pwd_password, "123456");
        TestHost.runFor(100);
        screen.findViewById(R.id.btn_person_pwd_submit).performClick();
        // With the right old password the screen finishes and the server stores the new password.
        TestHost.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.person_pwd_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", user(server, "1001").getString("password"));
    }

    @Test
    public void feedbackIsStoredOnTheServer() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        PersonFeedbackActivity screen = Robolectric.buildActivity(PersonFeedbackActivity.class).setup().get();
        // Empty content is refused at once with a toast.
        toolbarButton(screen).performClick();
        assertEquals(screen.getString(R.string.person_feedback_content_empty), ShadowToast.getTextOfLatestToast());
        // 256 characters of 长, made by replacing the NUL chars of a new char[256], which the
        // screen refuses as too long.
        type(screen, R.id.et_person_feedback_content, new String(new char[256]).replace('\0', '长'));
        TestHost.runFor(100);
        toolbarButton(screen).performClick();
        assertEquals(screen.getString(R.string.person_feedback_content_greater_than_max_length), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_person_feedback_content, "门票二维码扫不出来");
        TestHost.runFor(100);
        // A normal text is sent; the screen finishes once the server has answered.
        toolbarButton(screen).performClick();
        TestHost.waitFor(screen::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The first stored feedback entry must belong to 1002 and hold the text sent.
        JSONObject stored = server.store.getJSONObject("oldAccount").getJSONArray("feedback").getJSONObject(0);
        assertEquals("1002", stored.getString("uid"));
        assertEquals("门票二维码扫不出来", stored.getString("content"));
    }

    @Test
    public void settingsBindAndUnbindThirdPartyAccounts() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        PersonSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_person_setting_third_bind).performClick();
        // TestHost.nextStartedActivity returns the started screen already built, so its views can
        // be used directly.
        PersonBindActivity bind = (PersonBindActivity) TestHost.nextStartedActivity();
        // 13800138000 is 1001's phone; once it shows, the QQ row starts bound and the WeChat row
        // unbound.
        TestHost.waitFor(() -> "13800138000".equals(TestHost.text(bind, R.id.tv_person_setting_phone_number)));
        String bound = bind.getString(R.string.person_setting_third_bind_already);
        assertEquals(bound, TestHost.text(bind, R.id.btn_person_setting_qq_bind_status));
        assertEquals(bind.getString(R.string.person_setting_third_bind_bind_default), TestHost.text(bind, R.id.btn_person_setting_wechat_bind_status));

        // UMShareAPI.stubProfile is set only around this click and cleared in finally, so a failed
        // wait still leaves it null for later tests.
        UMShareAPI.stubProfile = profile("wx-openid-1001", "微信小游");
        try {
            bind.findViewById(R.id.btn_person_setting_wechat_bind_status).performClick();
            TestHost.waitFor(() -> bound.equals(TestHost.text(bind, R.id.btn_person_setting_wechat_bind_status)));
        } finally {
            UMShareAPI.stubProfile = null;
        }
        // The nickname line is the person_setting_third_bind_nickname format filled with the
        // profile's name.
        assertEquals(String.format(bind.getString(R.string.person_setting_third_bind_nickname), "微信小游"), TestHost.text(bind, R.id.tv_person_setting_wechat_bind_nickname));
        // Identity type 1 is what the WeChat bind stores; the QQ row below works on type 3.
        assertEquals("wx-openid-1001", identity(server, "1001", "1").getString("identifier"));

        TestHost.runFor(100);
        // A tap on the bound QQ row unbinds it: the server drops identity type 3, and the row goes
        // back to the default text.
        bind.findViewById(R.id.btn_person_setting_qq_bind_status).performClick();
        TestHost.waitFor(() -> identity(server, "1001", "3") == null);
        TestHost.waitFor(() -> bind.getString(R.string.person_setting_third_bind_bind_default).equals(TestHost.text(bind, R.id.btn_person_setting_qq_bind_status)));
    }

    @Test
    public void anAccountBoundToAnotherUserIsRefused() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        PersonSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_person_setting_third_bind).performClick();
        PersonBindActivity bind = (PersonBindActivity) TestHost.nextStartedActivity();
        // 13900139000 is 1002's phone; waiting for it means the bind screen has loaded.
        TestHost.waitFor(() -> "13900139000".equals(TestHost.text(bind, R.id.tv_person_setting_phone_number)));
        // This openid is already bound to user 1001, so 1002's attempt must be refused.
        UMShareAPI.stubProfile = profile("qq-openid-1001", "别人的QQ");
        try {
            bind.findViewById(R.id.btn_person_setting_qq_bind_status).performClick();
            TestHost.waitFor(() -> "该QQ号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            UMShareAPI.stubProfile = null;
        }
        // Nothing is stored for 1002, and its QQ row stays unbound.
        assertNull(identity(server, "1002", "3"));
        assertEquals(bind.getString(R.string.person_setting_third_bind_bind_default), TestHost.text(bind, R.id.btn_person_setting_qq_bind_status));
    }

    @Test
    public void settingsCleanTheCacheAndOpenAbout() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        PersonSettingActivity settings = openSettings();
        // A 4 KB file in the cache dir, so the clean has a real file to delete.
        java.io.File cached = new java.io.File(settings.getCacheDir(), "page.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        settings.findViewById(R.id.tv_person_setting_clean_cache).performClick();
        // The clean and its toast come through the main looper, hence the run before the checks.
        TestHost.runFor(100);
        assertEquals(settings.getString(R.string.person_cache_clean_complete), ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        Intent about = startedIntent(settings.findViewById(R.id.tv_person_setting_about));
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about page is shown in WebViewActivity, with its URL under the webViewUrl extra.
        assertEquals("http://www.app.example:8077/web/api/my/about", about.getStringExtra("webViewUrl"));
    }

    @Test
    public void anUpgradeDownloadsTheNewPackageWhichIsNoInstallableApk() throws Exception {
        // Raising num in the store's old.version record makes the server report a newer version
        // than the app's.
        TestHost.server().store.getJSONObject("old").getJSONObject("version").put("num", 201);
        TestHost.logIn("1001");
        PersonSettingActivity settings = openSettings();
        // the system's part: the service the screen starts and binds to
        Application app = RuntimeEnvironment.getApplication();
        // The download service is built by hand and registered for bindService, doing the system's
        // part of starting and binding it.
        DownloadApkService downloader = Robolectric.buildService(DownloadApkService.class).create().get();
        // The binder from onBind is what the screen's bindService call receives.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, DownloadApkService.class), downloader.onBind(null));
        settings.findViewById(R.id.tv_person_setting_version_upgrade).performClick();
        android.support.v4.app.Fragment[] dialog = new android.support.v4.app.Fragment[1];
        // The upgrade dialog is a fragment tagged dialog; the one-element array lets the lambda
        // hand back what it found.
        TestHost.waitFor(() -> (dialog[0] = settings.getSupportFragmentManager().findFragmentByTag("dialog")) != null);
        // The dialog view's third child holds the buttons; the second of them starts the download,
        // as the toast checked below shows.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog[0].getView()).getChildAt(2);
        buttons.getChildAt(1).performClick();
        assertEquals(settings.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
        Intent service;
        // Started services are queued in order, so services started earlier are skipped until the
        // download service's intent appears.
        do { // the main screen's location service was started before
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DownloadApkService.class.getName().equals(service.getComponent().getClassName()));
        assertEquals("http://www.app.example:8077/youxiang_upload/apk/youxiang-200.apk", service.getStringExtra("KEY_URL"));
        // onStartCommand is called by hand with the queued intent, because Robolectric does not
        // run started services.
        downloader.onStartCommand(service, 0, 1);
        assertTrue(downloader.isDownloading());
        android.app.NotificationManager notifications = (android.app.NotificationManager) settings.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        String failed = settings.getString(R.string.download_failed);
        // The failure is reported as a notification whose text is download_failed.
        TestHost.waitFor(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> failed.equals(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())));
        // the file that came is not signed like the app: it is deleted, not offered for install
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "download/youxiang-200.apk");
        assertFalse(apk.exists());
        // After the failure the service no longer counts as downloading.
        assertFalse(downloader.isDownloading());
    }

    @Test
    public void noUpgradeIsOfferedWhenTheServerHasNoNewerVersion() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        PersonSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_person_setting_version_upgrade).performClick();
        // With the seeded version the check ends with the no-upgrade toast.
        TestHost.waitFor(() -> settings.getString(R.string.person_version_no_upgrade).equals(ShadowToast.getTextOfLatestToast()));
        // No dialog fragment was added.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void logoutReturnsToHomeAndThePersonTabAsksForALoginAgain() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        // The controller is kept so the new intent from logout can be delivered to this activity
        // later.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.radio5).performClick();
        TestHost.runFor(100);
        // The nickname on the person tab shows the profile has loaded before settings is opened.
        TestHost.waitFor(() -> "小游".equals(TestHost.text(main, R.id.ftv_person_main_nike_name)));
        main.findViewById(R.id.ftv_person_main_setting).performClick();
        PersonSettingActivity settings = (PersonSettingActivity) TestHost.nextStartedActivity();
        settings.findViewById(R.id.tv_person_setting_logout).performClick();
        TestHost.runFor(100);
        // Logout clears the login state at once.
        assertFalse(AccountManager.isLogin());
        assertEquals(settings.getString(R.string.person_logout), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.person_main_not_login), TestHost.text(main, R.id.ftv_person_main_nike_name));
        // Logout starts MainActivity again; that intent is read from the application's queue.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // newIntent delivers the intent to the running main screen, which then has the first tab
        // checked.
        controller.newIntent(back);
        TestHost.runFor(100);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radio1)).isChecked());
        // The person tab now opens LoginActivity instead of a profile.
        main.findViewById(R.id.radio5).performClick();
        TestHost.runFor(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBoundPhoneIsChangedWithSmsCodes() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        // The screen is opened with the current phone in its phone extra, the first step of a
        // change.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonEditBindPhoneActivity.class).putExtra("phone", "13800138000");
        PersonEditBindPhoneActivity old = Robolectric.buildActivity(PersonEditBindPhoneActivity.class, intent).setup().get();
        old.findViewById(R.id.btn_ver_code).performClick();
        TestHost.waitFor(() -> old.getString(R.string.ver_code_get_success).equals(ShadowToast.getTextOfLatestToast()));
        // A code that is certain to be wrong: 111111 if the code sent is 000000, otherwise 000000.
        type(old, R.id.et_ver_code, "000000".equals(smsCode(server, "13800138000")) ? "111111" : "000000");
        old.findViewById(R.id.btn_submit).performClick();
        // Read without a wait, so the wrong code is caught before any answer comes.
        assertEquals(old.getString(R.string.person_edit_bind_phone_vercode_error), ShadowToast.getTextOfLatestToast());
        type(old, R.id.et_ver_code, smsCode(server, "13800138000"));
        TestHost.runFor(100);
        old.findViewById(R.id.btn_submit).performClick();
        // The right code opens a second instance of the same screen, this time for the new number.
        PersonEditBindPhoneActivity fresh = (PersonEditBindPhoneActivity) TestHost.nextStartedActivity();
        type(fresh, R.id.et_phone, "13600136000");
        fresh.findViewById(R.id.btn_ver_code).performClick();
        TestHost.waitFor(() -> fresh.getString(R.string.ver_code_get_success).equals(ShadowToast.getTextOfLatestToast()));
        type(fresh, R.id.et_ver_code, smsCode(server, "13600136000"));
        TestHost.runFor(100);
        fresh.findViewById(R.id.btn_submit).performClick();
        TestHost.waitFor(fresh::isFinishing);
        assertEquals(fresh.getString(R.string.person_edit_bind_phone_success), ShadowToast.getTextOfLatestToast());
        // The user's mobilePhone now holds the new number.
        assertEquals("13600136000", user(server, "1001").getString("mobilePhone"));
        // After success PersonBindActivity is started with the new number in its phone extra.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonBindActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("13600136000", shown.getStringExtra("phone"));
    }

    @Test
    public void offlineTheBindAndProfileScreensIgnoreTapsThatNeedTheirData() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        // The client is taken before going offline, so its running calls can be counted.
        okhttp3.OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // goOffline returns the earlier http.proxyPort, and finally puts it back so later tests
        // can reach the server.
        String proxyPort = TestHost.goOffline();
        try {
            PersonBindActivity bind = Robolectric.buildActivity(PersonBindActivity.class).setup().get();
            PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
            // Waits until all the failed loads have ended, so neither screen can still receive
            // data.
            TestHost.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            TestHost.runFor(100);
            bind.findViewById(R.id.btn_person_setting_phone_number).performClick();
            TestHost.runFor(100);
            info.findViewById(R.id.tv_person_info_gender_title).performClick();
            // Neither tap started a screen, because both need data that never came.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void theHomeTabSendsThePushTokenOnceItHasACity() throws Exception {
        StandInServer server = TestHost.server();
        // Set before the main screen starts and cleared in finally, so later tests do not send
        // this registration id.
        JPushInterface.stubRegistrationId = "rid-0001";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The token is sent only once the home tab has a city, so the wait is on the store's
            // deviceTokens list.
            TestHost.waitFor(() -> !server.store.getJSONObject("oldAccount").getJSONArray("deviceTokens").isEmpty());
        } finally {
            JPushInterface.stubRegistrationId = "";
        }
        JSONObject token = server.store.getJSONObject("oldAccount").getJSONArray("deviceTokens").getJSONObject(0);
        assertEquals("rid-0001", token.getString("deviceToken"));
        // The region id and the type of the stored token are checked as the server recorded them.
        assertEquals("110100", token.getString("regionId"));
        assertEquals("1", token.getString("type"));
    }

    @Test
    public void theHomeTabShowsTheCitysNewsAndItsEntriesOpenTheirScreens() throws Exception {
        TestHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup today = main.findViewById(R.id.app_today_topic_container);
        // The topic container fills from an answer, so the test waits for its first child.
        TestHost.waitFor(() -> today.getChildCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_layout).getVisibility());
        assertEquals("北京今日景区客流平稳", ((TextView) today.getChildAt(0)).getText().toString());
        // The banner placeholder is hidden once the content is shown.
        assertEquals(View.GONE, main.findViewById(R.id.banner_place_holder).getVisibility());
        today.getChildAt(0).performClick();
        NewsActivity news = (NewsActivity) TestHost.nextStartedActivity();
        // The tapped topic's id n3 is appended to NEWS_DETAIL_URL.
        assertEquals(NewsActivity.NEWS_DETAIL_URL + "n3", news.url);
        TestHost.runFor(100);
        main.findViewById(R.id.btn_scenic_guide).performClick();
        assertTrue(TestHost.nextStartedActivity() instanceof GuideNoticeActivity);
        TestHost.runFor(100);

        main.findViewById(R.id.btn_app_topic).performClick();
        NewsListActivity list = (NewsListActivity) TestHost.nextStartedActivity();
        // The list's RecyclerView is found by type under the decor view.
        android.support.v7.widget.RecyclerView rows = findView((ViewGroup) list.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        // Two news rows come from the server.
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // onItemClick is called directly for position 1, the second row, which opens item n2.
        list.onItemClick((cn.rennetia.youxiang.widget.ListRecyclerView.BaseAdapter) rows.getAdapter(), null, 1, 0);
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("n2", second.getStringExtra("id"));
    }

    @Test
    public void theOldRegistrationScreenRegistersWithAnSmsCode() throws Exception {
        StandInServer server = TestHost.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra(RegisterActivity.WINDOW_TYPE, RegisterActivity.WINDOW_TYPE_REGISTER)).setup().get();
        // In register mode et_phone is shown and edt_phone_no is hidden.
        assertTrue(register.findViewById(R.id.et_phone).isShown() && !register.findViewById(R.id.edt_phone_no).isShown());
        type(register, R.id.et_phone, "13800138000");
        register.findViewById(R.id.btn_get_code).performClick();
        // The code button is enabled again after the refusal; the smsCode check then confirms no
        // code was sent.
        TestHost.waitFor(() -> register.findViewById(R.id.btn_get_code).isEnabled());
        assertNull(smsCode(server, "13800138000")); // a registered phone gets no code
        type(register, R.id.et_phone, "13500135000");
        TestHost.runFor(100);
        register.findViewById(R.id.btn_get_code).performClick();
        TestHost.waitFor(() -> register.getString(R.string.ver_code_get_success).equals(ShadowToast.getTextOfLatestToast()));
        // The code the server stored for the new phone is the one typed.
        type(register, R.id.et_code, smsCode(server, "13500135000"));
        type(register, R.id.et_nick_name, "新游客");
        type(register, R.id.et_setting_password, "pass1234");
        // The agreement box starts checked, so it does not block registration.
        assertTrue(((android.widget.CheckBox) register.findViewById(R.id.cb_agreement)).isChecked());
        TestHost.runFor(100);
        register.findViewById(R.id.btn_register).performClick();
        TestHost.waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // The new user is found by phone and must hold the nickname and password that were typed.
        JSONObject created = byPhone(server, "13500135000");
        assertEquals("新游客", created.getString("nickname"));
        assertEquals("pass1234", created.getString("password"));
    }

    @Test
    public void aThirdPartyAccountBoundToANewPhoneSetsAPasswordFirst() throws Exception {
        StandInServer server = TestHost.server();
        // An AuthBean as a third-party login gives it, with a WeChat uid, a name and an icon path.
        AuthBean auth = new AuthBean();
        auth.setUid("wx-openid-new");
        auth.setName("微信新人");
        auth.setIconurl("/head/wx.png");
        // type 1 matches identity type 1, which is checked on the new account below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("data", auth).putExtra("type", 1);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        assertTrue(bind.findViewById(R.id.et_bind_phone_number).isShown() && !bind.findViewById(R.id.edt_phone_no).isShown());
        type(bind, R.id.et_bind_phone_number, "13500135000");
        bind.findViewById(R.id.btn_bind_phone_get_code).performClick();
        // Waits for the code to be stored instead of for a toast.
        TestHost.waitFor(() -> smsCode(server, "13500135000") != null);
        type(bind, R.id.et_bind_phone_code, smsCode(server, "13500135000"));
        TestHost.runFor(100);
        bind.findViewById(R.id.btn_bind_phone_complete).performClick();
        // the phone is new: a password is needed before the account is made
        BindPhoneSetPasswordActivity password = (BindPhoneSetPasswordActivity) TestHost.nextStartedActivity();
        // No account exists yet: it is made only after the password step.
        assertNull(byPhone(server, "13500135000"));
        // 123 is refused on the screen with login_pass_word_error, before any request.
        type(password, R.id.et_bind_phone_set_password, "123");
        password.findViewById(R.id.btn_bind_phone_complete).performClick();
        assertEquals(password.getString(R.string.login_pass_word_error), ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_bind_phone_set_password, "secret99");
        TestHost.runFor(100);
        password.findViewById(R.id.btn_bind_phone_complete).performClick();
        TestHost.waitFor(password::isFinishing);
        JSONObject created = byPhone(server, "13500135000");
        assertEquals("secret99", created.getString("password"));
        // The new account carries the WeChat uid as its type-1 identity.
        assertEquals("wx-openid-new", identity(server, created.getString("id"), "1").getString("identifier"));
        // The password screen returns the new Account under data, and its uid is the new user's
        // id.
        cn.rennetia.youxiang.common.Account account = shadowOf(password).getResultIntent().getParcelableExtra("data");
        assertEquals(created.getString("id"), account.getUid());
        // Handing that result back makes the bind screen finish with RESULT_OK.
        shadowOf(bind).receiveResult(new Intent(bind, BindPhoneSetPasswordActivity.class), shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        assertTrue(bind.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    @Test
    public void aContestantSignsUpWithAPhotoAndOnlyOnce() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1002");
        // GAME_ACTIVITY_ID names contest g1, which is stored as the player's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerSignUpActivity.class).putExtra(PlayerSignUpActivity.GAME_ACTIVITY_ID, "g1");
        PlayerSignUpActivity signUp = Robolectric.buildActivity(PlayerSignUpActivity.class, intent).setup().get();
        fillSignUp(signUp);
        // The chosen sex shows as 男, and the recommendation is shown with three leading spaces.
        assertEquals("男", TestHost.text(signUp, R.id.activity_player_signup_sex_ev));
        assertEquals("   热爱旅行", TestHost.text(signUp, R.id.activity_player_signup_recommendoneself_ev));

        TestHost.runFor(100);
        // Without photos the commit is refused with a toast.
        signUp.findViewById(R.id.activity_player_sing_up_commit_btn).performClick();
        assertEquals(signUp.getString(R.string.player_sing_up_please_write_imglist), ShadowToast.getTextOfLatestToast());
        pickPhotos(signUp);
        android.support.v7.widget.RecyclerView grid = signUp.findViewById(R.id.activity_player_sing_up_oneself_mien_recyclerview);
        TestHost.waitFor(() -> grid.getAdapter().getItemCount() == 2); // the photo and the add button

        TestHost.runFor(2100);
        signUp.findViewById(R.id.activity_player_sing_up_commit_btn).performClick();
        TestHost.waitFor(() -> !server.store.getJSONObject("oldAccount").getJSONArray("players").isEmpty());
        JSONObject player = server.store.getJSONObject("oldAccount").getJSONArray("players").getJSONObject(0);
        assertEquals("1002", player.getString("uid"));
        assertEquals("g1", player.getString("id"));
        assertEquals("李旅", player.getString("name"));
        // The sex chosen as 男 is stored as 1.
        assertEquals("1", player.getString("sex"));
        assertEquals("26", player.getString("age"));
        // The one photo picked is stored in atlas.
        assertEquals(1, player.getJSONArray("atlas").size());
        // the thank-you dialog shows for 2 s, then the screen closes
        TestHost.waitFor(signUp::isFinishing);

        // a second sign-up for the same contest is refused
        PlayerSignUpActivity again = Robolectric.buildActivity(PlayerSignUpActivity.class, intent).setup().get();
        // A new screen with the same intent, filled the same way, for the same contest g1.
        fillSignUp(again);
        pickPhotos(again);
        android.support.v7.widget.RecyclerView grid2 = again.findViewById(R.id.activity_player_sing_up_oneself_mien_recyclerview);
        TestHost.waitFor(() -> grid2.getAdapter().getItemCount() == 2);
        TestHost.runFor(2100);
        again.findViewById(R.id.activity_player_sing_up_commit_btn).performClick();
        TestHost.waitFor(again::isFinishing);
        // The refusal toast shows, and the store still holds one player.
        assertEquals(again.getString(R.string.player_sing_up_is_add), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.getJSONObject("oldAccount").getJSONArray("players").size());
    }

    @Test
    public void aShortRecommendationEndingInASpaceIsKeptAndABlankOneIsCleared() throws Exception {
        TestHost.server();
        TestHost.logIn("1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerSignUpActivity.class).putExtra(PlayerSignUpActivity.GAME_ACTIVITY_ID, "g1");
        PlayerSignUpActivity signUp = Robolectric.buildActivity(PlayerSignUpActivity.class, intent).setup().get();
        // The trailing space of 好 is kept, behind the three leading spaces the form adds.
        fill(signUp, R.id.activity_player_signup_recommendoneself_ev, WriteRecommendActivity.class, R.id.et_writemsg_content, "好 ");
        assertEquals("   好 ", TestHost.text(signUp, R.id.activity_player_signup_recommendoneself_ev));
        // Text made only of spaces clears the field instead of showing spaces.
        fill(signUp, R.id.activity_player_signup_recommendoneself_ev, WriteRecommendActivity.class, R.id.et_writemsg_content, "    ");
        assertEquals("", TestHost.text(signUp, R.id.activity_player_signup_recommendoneself_ev));
    }

    @Test
    public void anAvatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Waits for the profile to load before the avatar row is used.
        TestHost.waitFor(() -> PersonalManager.isNotEmpty());
        info.findViewById(R.id.tv_person_info_avatar_title).performClick();
        // The avatar row opens a chooser dialog, the latest one shown.
        android.app.Dialog choose = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40x40 PNG on disk, as a gallery pick would leave.
        java.io.File photo = png(info, "avatar.png");
        // The pick result carries the file's Uri as its data.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The uploaded path starts with upload/; the second wait checks that the local profile
        // took the same value.
        TestHost.waitFor(() -> user(server, "1001").getString("headportrait").startsWith("upload/"));
        TestHost.waitFor(() -> user(server, "1001").getString("headportrait").equals(PersonalManager.getPersonal().getPortrait()));
    }

    @Test
    public void theOldForgotPasswordModeResetsThePasswordWithTheRightCodeOnly() throws Exception {
        StandInServer server = TestHost.server();
        RegisterActivity forgot = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra(RegisterActivity.WINDOW_TYPE, RegisterActivity.WINDOW_TYPE_FORGET_PASSWORD)).setup().get();
        type(forgot, R.id.et_phone, "13900139000");
        forgot.findViewById(R.id.btn_get_code).performClick();
        TestHost.waitFor(() -> forgot.getString(R.string.ver_code_get_success).equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode(server, "13900139000");
        // A code that is certain to be wrong, chosen as in the phone-change test.
        type(forgot, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        type(forgot, R.id.et_nick_name, "reset888");
        type(forgot, R.id.et_setting_password, "reset888");
        TestHost.runFor(100);
        forgot.findViewById(R.id.btn_register).performClick();
        TestHost.waitFor(() -> forgot.getString(R.string.person_edit_bind_phone_vercode_error).equals(ShadowToast.getTextOfLatestToast()));
        // The account on 13900139000 keeps its seeded password.
        assertEquals("abcdef", byPhone(server, "13900139000").getString("password"));
        // tried again (on a fresh screen: this one ignores a second tap within 1.5 s) with the code sent
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class, forgot.getIntent()).setup().get();
        type(again, R.id.et_phone, "13900139000");
        // The code already sent is reused: the new screen does not request another one.
        type(again, R.id.et_code, code);
        type(again, R.id.et_nick_name, "reset888");
        type(again, R.id.et_setting_password, "reset888");
        TestHost.runFor(100);
        again.findViewById(R.id.btn_register).performClick();
        TestHost.waitFor(again::isFinishing);
        assertEquals(again.getString(R.string.forget_password_submit_success), ShadowToast.getTextOfLatestToast());
        // The reset stores the new password on the account found by phone.
        assertEquals("reset888", byPhone(server, "13900139000").getString("password"));
    }

    // ---- helpers

    private static JSONObject user(StandInServer server, String id) {
        // Linear scan of the store's users by id; returns null when no user has that id.
        for (Object o : server.store.getJSONArray("users")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The sign-up form's fields, each through its own editor screen, and the sex chosen: 男. */
    private static void fillSignUp(PlayerSignUpActivity form) throws Exception {
        // Each field is opened from its row and saved back before the next one, in this order.
        fill(form, R.id.activity_player_signup_name_ev, EditInfoActivity.class, R.id.et_share_content, "李旅");
        fill(form, R.id.activity_player_signup_organization_ev, EditInfoActivity.class, R.id.et_share_content, "游享俱乐部");
        fill(form, R.id.activity_player_signup_phone_ev, EditInfoActivity.class, R.id.et_share_content, "13900139000");
        fill(form, R.id.activity_player_signup_strong_ev, EditInfoActivity.class, R.id.et_share_content, "摄影");
        fill(form, R.id.activity_player_signup_joinmanifesto_ev, EditInfoActivity.class, R.id.et_share_content, "走遍山水");
        fill(form, R.id.activity_player_signup_age_ev, SignUpAgeWriteActivity.class, R.id.signup_write_content, "26");
        fill(form, R.id.activity_player_signup_recommendoneself_ev, WriteRecommendActivity.class, R.id.et_writemsg_content, "热爱旅行");
        form.findViewById(R.id.activity_player_signup_sex_ev).performClick();
        // Sex is chosen by tapping a row on its own screen, not typed.
        SignUpSexChooseActivity sex = (SignUpSexChooseActivity) TestHost.nextStartedActivity();
        sex.findViewById(R.id.signup_sex_mancheck_rl).performClick();
        // The request intent recorded for the form is passed back with the sex screen's result.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
    }

    /** Clicks the sign-up row, writes the text into the editor screen it opens and saves it back. */
    private static void fill(Activity form, int row, Class<? extends Activity> editor, int input, String text) throws Exception {
        // Runs the main looper first so the click guard is open again before the row click.
        TestHost.runFor(100);
        form.findViewById(row).performClick();
        Activity edit = TestHost.nextStartedActivity();
        // The row must open the expected editor class.
        assertEquals(editor, edit.getClass());
        type(edit, input, text);
        toolbarButton(edit).performClick();
        // Delivered with the request intent recorded for the form, so its request code matches the
        // row that was clicked.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Taps the photo grid's add item, chooses the gallery and picks a photo there. */
    private static void pickPhotos(PlayerSignUpActivity form) throws Exception {
        android.support.v7.widget.RecyclerView grid = form.findViewById(R.id.activity_player_sing_up_oneself_mien_recyclerview);
        // Position 0 is the add item while the grid holds no photo.
        form.onItemClick((cn.rennetia.youxiang.widget.ListRecyclerView.BaseAdapter) grid.getAdapter(), null, 0, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_and_photo_gallery).performClick();
        // TestHost.pickPhotos answers the gallery request with me.png.
        TestHost.pickPhotos(form, "me.png");
    }

    /** A small picture file, as the gallery or camera leaves one. */
    private static java.io.File png(Activity activity, String name) throws java.io.IOException {
        // Written in the activity's cache dir, inside the storage of this test.
        java.io.File photo = new java.io.File(activity.getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    private static JSONObject byPhone(StandInServer server, String phone) {
        // First user whose mobilePhone matches; returns null when no account has that phone, as
        // before registration.
        for (Object o : server.store.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("mobilePhone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The old main screen's person tab, its profile loaded, then its settings entry. */
    private static PersonSettingActivity openSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio5).performClick();
        // Waits for the profile to load before the settings entry is tapped.
        TestHost.waitFor(() -> PersonalManager.isNotEmpty());
        main.findViewById(R.id.ftv_person_main_setting).performClick();
        // The settings screen started by the tap, already built.
        return (PersonSettingActivity) TestHost.nextStartedActivity();
    }

    private static java.util.Map<String, String> profile(String uid, String name) {
        // A profile map with uid, name and iconurl; the icon path is built from the uid.
        java.util.Map<String, String> profile = new java.util.HashMap<>();
        profile.put("uid", uid);
        profile.put("name", name);
        profile.put("iconurl", "/head/" + uid + ".png");
        return profile;
    }

    private static JSONObject identity(StandInServer server, String uid, String type) {
        // Expects the user to exist; returns null only when none of its identities has the type.
        for (Object o : user(server, uid).getJSONArray("identities")) {
            if (type.equals(((JSONObject) o).getString("identityType"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The SMS code the server last sent to the phone. */
    private static String smsCode(StandInServer server, String phone) {
        // Returns null when no code has been stored yet, because the smsCodes object is then
        // absent.
        JSONObject codes = server.store.getJSONObject("smsCodes");
        return codes == null ? null : codes.getString(phone);
    }

    /** The first view of the type in the tree. */
    private static <V extends View> V findView(ViewGroup group, Class<V> type) {
        // Depth-first pre-order: a child is tested, then searched, before its next sibling, so the
        // first match in tree order wins; returns null if none is found.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                V found = findView((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view and answers the intent of the activity it started. */
    private static Intent startedIntent(View view) {
        // runFor lets a start posted to the main looper happen before the queue is read.
        view.performClick();
        TestHost.runFor(100);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails the test when the click started no activity.
        assertNotNull(started);
        return started;
    }

    /** Clicks the view and answers the class name of the activity it started. */
    private static String startedBy(View view) {
        return startedIntent(view).getComponent().getClassName();
    }

    /** The button a screen adds to its toolbar (PersonUtil.addToolbarSend). */
    private static View toolbarButton(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Scans from the last child, so the last FontTextView on the toolbar is the one returned.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            if (toolbar.getChildAt(i) instanceof FontTextView) {
                return toolbar.getChildAt(i);
            }
        }
        // Fails the test when the toolbar has no such button.
        throw new AssertionError("no toolbar button");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

}
