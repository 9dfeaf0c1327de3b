/*
 * Drives the app's account, settings, message and Mine-tab screens under Robolectric against the
 * in-process server from TestHost, checking both what the screens show and what the server's JSON
 * store holds. Each test builds activities, fills fields with type, presses views with click, and
 * follows started intents through TestHost and open; activity results are handed back by hand with
 * receiveResult. Server answers arrive asynchronously, so waitUntil, settle and logIn spin the
 * main looper until a condition holds or time runs out. Tests that edit the shared store put the
 * values back in finally blocks, and MainActivity controllers collected in mains are destroyed in
 * tearDown.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;
import cn.rennetia.youxiang.adapter.MsgListAdapter;
import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.utils.ApkUtils;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.dialog.ApkDownloadDialog;
import cn.rennetia.youxiang.dialog.ClearCacheDialog;
import cn.rennetia.youxiang.dialog.GenderChooseDialog;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;
import cn.rennetia.youxiang.dialog.LoginOutDialog;
import cn.rennetia.youxiang.dialog.SignInDialog;
import cn.rennetia.youxiang.dialog.VersionUpdateDialog;
import cn.rennetia.youxiang.model.bean.MsgListBean;
import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.bindPhone.v.BindPhoneActivity;
import cn.rennetia.youxiang.ui.citylist.v.CityListActivity;
import cn.rennetia.youxiang.ui.fragment.v.MineFragment;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.main.v.MainActivity;
import cn.rennetia.youxiang.ui.modifypwd.v.ModifyPwdActivity;
import cn.rennetia.youxiang.ui.msgcenter.v.MsgCenterActivity;
import cn.rennetia.youxiang.ui.msgdetails.v.MsgDetailsActivity;
import cn.rennetia.youxiang.ui.personalinfo.v.PersonalInfoActivity;
import cn.rennetia.youxiang.ui.register.v.RegisterActivity;
import cn.rennetia.youxiang.ui.setting.v.SettingActivity;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account, settings, messages and the Mine tab, through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A phone and password the store accepts for user 1001, as the first test's assertions on the
     * uid show.
     */
    private static final String PHONE = "13800138000", PASSWORD = "123456";

    /**
     * Some tests edit its store directly and restore what they change in finally blocks, so later
     * tests see the original data.
     */
    private StandInServer server;
    private Application app;
    /**
     * Every MainActivity a test starts through mainOnMineTab, kept so tearDown can take each one
     * through pause, stop and destroy.
     */
    private final List<ActivityController<?>> mains = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // lets ButterKnife take clicks again even when a test stopped right after one
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the third-party profile set by the WeChat test, so a later sign-in is not handed
        // that account.
        UMShareAPI.stubProfile = null;
        // Destroys the main screens so their fragments and listeners do not carry over into the
        // next test.
        for (ActivityController<?> main : mains) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void loginByPhoneAndPasswordFromTheMineTab() throws Exception {
        // While nobody is logged in the user name reads the login prompt, and tapping that text is
        // what opens LoginActivity.
        mainOnMineTab();
        TextView userName = MineFragment.getInstance().getView().findViewById(R.id.tv_user_name);
        assertEquals("请登录", userName.getText().toString());
        click(userName);
        // nextStartedActivity both reads the started intent and builds the activity it names.
        LoginActivity login = (LoginActivity) TestHost.nextStartedActivity();
        type(login, R.id.edt_input_phone, PHONE);
        type(login, R.id.edt_input_pwd, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        // The login answer arrives asynchronously; the screen finishing is the sign that it was
        // accepted.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Pins the result code the login screen returns to its caller on success.
        assertEquals(103, shadowOf(login).getResultCode());
        assertTrue(UserSession.isLoggedIn(app));
        assertEquals("1001", UserSession.getUid(app));
        assertEquals("小游", TourismApplication.userInfo.userInfo.nickname);
        // The push alias is set to the uid, found by pushAlias among the broadcast intents.
        assertEquals("1001", pushAlias());
    }

    @Test
    public void loginAnswersAnEmptyFieldAndAWrongPasswordAsTheCodeDoes() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the phone field empty the check happens on the screen, before any request is sent.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_input_phone, PHONE);
        type(login, R.id.edt_input_pwd, "654321");
        click(login.findViewById(R.id.btn_login));
        // A refused login changes nothing visible, so settle only gives the server time to answer.
        settle();
        // the refusal is only logged by the presenter: the screen stays, with no new toast
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn(app));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithAnSmsCodeThenLogInWithThatPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_no_account));
        RegisterActivity register = (RegisterActivity) TestHost.nextStartedActivity();
        // Registration shows the phone-number field and hides the other phone input of the shared
        // layout.
        assertTrue(register.findViewById(R.id.edt_phone_no).isShown() && !register.findViewById(R.id.et_phone).isShown());
        String phone = "13600001111";
        type(register, R.id.edt_phone_no, phone);
        click(register.findViewById(R.id.btn_get_sms_code));
        // The code-sent toast means the server has stored a code for this phone, which the next
        // step reads.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS code is taken straight from the server's smsCodes store, as a user would read it
        // from the message.
        type(register, R.id.edt_sms_code, smsCode(phone));
        type(register, R.id.edt_set_pwd, "secret88");
        click(register.findViewById(R.id.btn_register));
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Pins the result code the register screen returns on success.
        assertEquals(104, shadowOf(register).getResultCode());
        // Logging in with the new password proves the server stored the account, not just the
        // screen.
        assertTrue(logIn(phone, "secret88"));
        // The stored id of a phone-registered account is the phone itself.
        assertEquals(phone, UserSession.getId(app));
    }

    @Test
    public void registerRefusesAWrongSmsCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = "13600002222";
        type(register, R.id.edt_phone_no, phone);
        click(register.findViewById(R.id.btn_get_sms_code));
        waitUntil(() -> smsCodes().containsKey(phone));
        // Picks a code certain to differ from the real one: if the stored code is 000000 it types
        // 111111, otherwise it types 000000.
        type(register, R.id.edt_sms_code, smsCode(phone).equals("000000") ? "111111" : "000000");
        type(register, R.id.edt_set_pwd, "secret88");
        click(register.findViewById(R.id.btn_register));
        settle();
        // The screen staying open and the failed login together show the account was not created.
        assertFalse(register.isFinishing());
        assertFalse(logIn(phone, "secret88"));
    }

    @Test
    public void forgotPasswordChecksTheSmsCodeThenSetsANewPassword() throws Exception {
        String phone = "13900139000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        // startedIntent only returns the intent, so open can build the activity with that exact
        // intent, which later identifies the result.
        Intent bindIntent = TestHost.startedIntent();
        BindPhoneActivity bind = (BindPhoneActivity) open(bindIntent);
        // BindPhoneActivity serves both password reset and phone binding; the title shows which
        // mode the login screen asked for.
        assertEquals("修改密码", TestHost.text(bind, R.id.txt_center_title));
        assertTrue(bind.findViewById(R.id.edt_phone_no).isShown() && !bind.findViewById(R.id.et_bind_phone_number).isShown());
        type(bind, R.id.edt_phone_no, phone);
        click(bind.findViewById(R.id.btn_get_sms_code));
        waitUntil(() -> smsCodes().containsKey(phone));
        type(bind, R.id.edt_sms_code, smsCode(phone));
        // With the code accepted, the next step starts ModifyPwdActivity rather than finishing.
        click(bind.findViewById(R.id.btn_next));
        Intent modifyIntent = TestHost.startedIntent();
        ModifyPwdActivity modify = (ModifyPwdActivity) open(modifyIntent);
        type(modify, R.id.edt_new_pwd, "newpass1");
        type(modify, R.id.edt_sure_pwd, "newpass1");
        click(modify.findViewById(R.id.btn_submit));
        waitUntil(modify::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Hands the reset screen's result code back to BindPhoneActivity, which closes on it.
        shadowOf(bind).receiveResult(modifyIntent, shadowOf(modify).getResultCode(), null);
        assertTrue(bind.isFinishing());
        // The old password must now fail and the new one succeed; finally puts back the password
        // for user 1002 that another test logs in with.
        try {
            assertFalse(logIn(phone, "abcdef"));
            assertTrue(logIn(phone, "newpass1"));
        } finally {
            storedUser("1002").put("password", "abcdef");
        }
    }

    @Test
    public void thirdPartySignInCancelledIsShown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.img_login_qq));
        // runFor gives the third-party sign-in 100 ms to report the cancel through its toast.
        TestHost.runFor(100);
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(app));
    }

    @Test
    public void thirdPartyAccountBindsAPhoneThenLogsInDirectly() throws Exception {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wx-openid-77");
        profile.put("name", "微信游客");
        profile.put("iconurl", "http://wx.example/head.png");
        // Static profile handed to the next third-party sign-in; tearDown clears it again.
        UMShareAPI.stubProfile = profile;
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        click(first.get().findViewById(R.id.img_login_wechat));
        // An account not yet bound leads to BindPhoneActivity in phone-binding mode.
        Intent bindIntent = TestHost.startedIntent();
        BindPhoneActivity bind = (BindPhoneActivity) open(bindIntent);
        assertEquals("绑定手机", TestHost.text(bind, R.id.txt_center_title));
        String phone = "13500003333";
        type(bind, R.id.edt_phone_no, phone);
        click(bind.findViewById(R.id.btn_get_sms_code));
        waitUntil(() -> smsCodes().containsKey(phone));
        type(bind, R.id.edt_sms_code, smsCode(phone));
        click(bind.findViewById(R.id.btn_next));
        waitUntil(bind::isFinishing);
        // The bind screen's result goes back to the first login screen, which finishes once the
        // account is bound.
        shadowOf(first.get()).receiveResult(bindIntent, shadowOf(bind).getResultCode(), null);
        assertTrue(first.get().isFinishing());
        assertTrue(UserSession.isLoggedIn(app));
        // The nickname comes from the third-party profile, not from anything typed.
        assertEquals("微信游客", UserSession.getNickName(app));
        // a second sign-in with the same account finds it bound and logs in at once
        UserSession.clearUserInfo(app);
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(second.findViewById(R.id.img_login_wechat));
        // No bind screen this time; the login screen finishes on its own once the server knows the
        // account.
        waitUntil(second::isFinishing);
        assertTrue(UserSession.isLoggedIn(app));
        // The session id is the phone bound in the first round.
        assertEquals(phone, UserSession.getId(app));
    }

    @Test
    public void loginGateOpensTheLoginScreenAndReturnsToTheCaller() throws Exception {
        MainActivity main = mainOnMineTab();
        View settings = MineFragment.getInstance().getView().findViewById(R.id.rlayout_setting);
        // Settings needs a login, so this first tap opens LoginActivity instead of
        // SettingActivity.
        click(settings);
        Intent loginIntent = TestHost.startedIntent();
        LoginActivity login = (LoginActivity) open(loginIntent);
        type(login, R.id.edt_input_phone, PHONE);
        type(login, R.id.edt_input_pwd, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        // Delivers the login result to the main screen; afterwards the same tap reaches
        // SettingActivity.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        click(settings);
        assertEquals("cn.rennetia.youxiang.ui.setting.v.SettingActivity", TestHost.startedIntent().getComponent().getClassName());
        // a route marked for login in the route tables goes through the interceptor
        UserSession.clearUserInfo(app);
        RouterUtils.navigate("/baselib/CommonUrlActivity");
        // The route's target is replaced by the login screen while no one is logged in.
        assertEquals(LoginActivity.class.getName(), TestHost.startedIntent().getComponent().getClassName());
    }

    @Test
    public void personalInfoEditsAreSavedOnTheServerAndShownAgain() throws Exception {
        // User 1003 logs in with these; its stored profile supplies the name and city the screen
        // loads.
        assertTrue(logIn("13700137000", "qwerty"));
        mainOnMineTab();
        click(MineFragment.getInstance().getView().findViewById(R.id.llayout_edit_info));
        // Built from the started intent and kept as a controller, because pickCity has to pause
        // and resume it.
        ActivityController<PersonalInfoActivity> shown = Robolectric.buildActivity(PersonalInfoActivity.class, TestHost.startedIntent()).setup();
        PersonalInfoActivity info = shown.get();
        waitUntil(() -> "山水".equals(TestHost.text(info, R.id.edt_user_name)));
        assertEquals("贵阳", TestHost.text(info, R.id.tv_user_city));
        type(info, R.id.edt_user_name, "青山");
        click(info.findViewById(R.id.llayout_gender));
        // Choosing man in the gender dialog, stored as "0" as the assertions below show.
        click(((GenderChooseDialog) ShadowDialog.getLatestDialog()).manText);
        click(info.findViewById(R.id.llayout_birthday));
        // Confirms the date picker with its default value, today, which the next line formats for
        // comparison.
        click(button(info, "确定"));
        // yyyy-MM-dd in the China locale, the form in which the birthday is both stored and shown.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        pickCity(shown, "安顺");
        click(info.findViewById(R.id.btn_user_save));
        waitUntil(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = storedUser("1003");
        assertEquals("青山", user.getString("nickname"));
        assertEquals("0", user.getString("sex"));
        assertEquals(today, user.getString("birthday"));
        // Picking the city stores its city code, pinned here for that city.
        assertEquals("0853", user.getString("cityCode"));
        // A fresh screen loads everything from the server again, proving the edits were saved
        // there and not only on the first screen.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitUntil(() -> "青山".equals(TestHost.text(again, R.id.edt_user_name)));
        assertEquals("男", TestHost.text(again, R.id.tv_user_gender));
        assertEquals(today, TestHost.text(again, R.id.tv_user_birthday));
        assertEquals("安顺", TestHost.text(again, R.id.tv_user_city));
    }

    @Test
    public void personalInfoRefusesAnInvalidIdCard() throws Exception {
        assertTrue(logIn("13700137000", "qwerty"));
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitUntil(() -> !TestHost.text(info, R.id.edt_user_name).isEmpty());
        // An 18-digit number that the screen's id check refuses.
        type(info, R.id.edt_input_id_num, "520102199005010024");
        click(info.findViewById(R.id.btn_user_save));
        // The toast is checked without waiting, so it comes from the local check before any
        // request.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        settle();
        // After settle the screen is still open, so nothing was saved.
        assertFalse(info.isFinishing());
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndUploadedAfterACityIsPickedAndOneFromTheAlbumReplacesIt() throws Exception {
        // The camera and storage steps below need the manifest's permissions granted.
        TestHost.grantManifestPermissions();
        assertTrue(logIn("13700137000", "qwerty"));
        ActivityController<PersonalInfoActivity> shown = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity info = shown.get();
        // the city list has been opened from here and closed before the avatar is changed
        pickCity(shown, "安顺");
        click(info.findViewById(R.id.llayout_header));
        // Choosing the camera in the head dialog starts an image-capture intent.
        click(((HeadChooseDialog) ShadowDialog.getLatestDialog()).photoText);
        Intent camera = TestHost.startedIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its picture where it was asked to (the app's cache file behind that uri)
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://cn.rennetia.youxiang.fileProvider/"));
        // Writes a 40×40 PNG to the file behind that uri, as the camera app would.
        try (OutputStream out = new FileOutputStream(new File(info.getExternalCacheDir(), "yx_header_temp.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A successful camera result makes the screen start a crop of that picture.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = TestHost.startedIntent();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A successful crop result starts the upload of the cropped file.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // runFor lets the upload begin before waitUntil watches for its toast.
        TestHost.runFor(600);
        waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String head = UserSession.getHeader(app);
        // The head url saved in the session ends with the uploaded file's name and matches the one
        // in the store.
        assertTrue(head, head.endsWith("/yx_header.png"));
        assertEquals(head, storedUser("1003").getString("headportrait"));
        // The city picked earlier is still shown, so handling these results did not reload the
        // profile over it.
        assertEquals("安顺", TestHost.text(info, R.id.tv_user_city));
        // one chosen in the album replaces it
        click(info.findViewById(R.id.llayout_header));
        click(((HeadChooseDialog) ShadowDialog.getLatestDialog()).albumText);
        // pickPhotos answers the album request with the named file and returns its path; the
        // server's head url then ends with that file's name.
        String picked = new File(TestHost.pickPhotos(info, "me.png").get(0)).getName();
        // The upload from the album has no toast checked here, so the test waits on the store
        // instead.
        TestHost.waitFor(() -> storedUser("1003").getString("headportrait").endsWith("/" + picked));
    }

    @Test
    public void settingsSwitchPushClearTheCacheAndOpenTheAboutPage() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton push = setting.findViewById(R.id.btn_msg_toggle);
        // Push starts switched on; each tap flips both the toggle and the push library's stopped
        // flag.
        assertTrue(push.isChecked());
        click(push);
        assertFalse(push.isChecked());
        assertTrue(pushStopped());
        click(push);
        assertTrue(push.isChecked());
        assertFalse(pushStopped());
        File cached = new File(setting.getCacheDir(), "page.html");
        // Writes a 4 KB file into the cache dir so clearing has something to remove.
        Files.write(cached.toPath(), new byte[4096]);
        click(setting.findViewById(R.id.llayout_clear_cache));
        // The dialog is shown, yet the file is already gone and the size reads 0KB without any
        // confirm tap, so clearing happens on the tap itself.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClearCacheDialog);
        assertFalse(cached.exists());
        assertEquals("0KB", TestHost.text(setting, R.id.tv_cache_capacity));
        click(setting.findViewById(R.id.llayout_about_yx));
        Activity about = TestHost.nextStartedActivity();
        // The about page's title is loaded from the store's about entry, which arrives
        // asynchronously.
        waitUntil(() -> server.store.getJSONObject("about").getString("title").equals(TestHost.text(about, R.id.txt_center_title)));
    }

    @Test
    public void settingsFindANewVersionAndDownloadIt() throws Exception {
        JSONObject version = server.store.getJSONObject("appVersion");
        // A newer version in the store makes the check find an update; finally resets it to 2.0.0
        // for the other tests.
        version.put("newVersion", "2.1.0");
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            click(setting.findViewById(R.id.llayout_version_update));
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
            VersionUpdateDialog update = (VersionUpdateDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本2.1.0", update.titleView.getText().toString());
            // Confirming the update starts the download and shows its progress dialog.
            click(update.sureBtn);
            // the progress dialog shows while the package downloads, and closes when it is in
            ApkDownloadDialog download = (ApkDownloadDialog) ShadowDialog.getLatestDialog();
            waitUntil(() -> !download.isShowing());
            assertEquals("100%", download.progressText.getText().toString());
            // the package is not signed as this app, so it is deleted rather than installed
            assertFalse(new File(ApkUtils.getDownloadDir(setting), ApkUtils.getApkFileName("2.1.0")).exists());
            // No installer or other activity was started after the download.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            version.put("newVersion", "2.0.0");
        }
    }

    @Test
    public void logoutAsksFirstThenClearsTheSession() throws Exception {
        assertTrue(logIn(PHONE, PASSWORD));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.btn_login_out));
        LoginOutDialog confirm = (LoginOutDialog) ShadowDialog.getLatestDialog();
        // The session is untouched while the confirm dialog is waiting.
        assertTrue(UserSession.isLoggedIn(app));
        click(confirm.sureButton);
        waitUntil(setting::isFinishing);
        assertFalse(UserSession.isLoggedIn(app));
        // After logout the uid reads as an empty string rather than null, and the in-memory user
        // id is null.
        assertEquals("", UserSession.getUid(app));
        assertNull(TourismApplication.userInfo.userInfo.id);
        // the login screen fills in the phone of the last login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone survives logout even though the session does not.
        assertEquals(PHONE, TestHost.text(login, R.id.edt_input_phone));
    }

    @Test
    public void messageCentrePagesDeletesAndOpensADetailThatIsThenRead() throws Exception {
        assertTrue(logIn(PHONE, PASSWORD));
        mainOnMineTab();
        click(MineFragment.getInstance().getView().findViewById(R.id.flayout_msg_center));
        MsgCenterActivity centre = (MsgCenterActivity) TestHost.nextStartedActivity();
        RecyclerView list = centre.findViewById(R.id.rcv_msg_list);
        MsgListAdapter adapter = (MsgListAdapter) list.getAdapter();
        // The first page holds 10 messages.
        waitUntil(() -> adapter.getData().size() == 10);
        // scrolling to the end of the page asks for the next one
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The second page adds the remaining 2 of this user's 12 messages.
        waitUntil(() -> adapter.getData().size() == 12);
        String first = adapter.getData().get(0).id;
        // Deleting the first row removes it from the adapter and from the server's store.
        click(row(list, 0).findViewById(R.id.llayout_delete));
        waitUntil(() -> adapter.getData().size() == 11);
        assertNotEquals(first, adapter.getData().get(0).id);
        assertNull(storedMessage(first));
        MsgListBean.Result unread = adapter.getData().get(0);
        // hasRead is a string: "0" for unread, "1" once read.
        assertEquals("0", unread.hasRead);
        // Tapping the row opens the detail through a started intent.
        click(row(list, 0).findViewById(R.id.swipe_view));
        Intent detailIntent = TestHost.startedIntent();
        MsgDetailsActivity detail = (MsgDetailsActivity) open(detailIntent);
        waitUntil(() -> unread.title.equals(TestHost.text(detail, R.id.tv_msg_title)));
        assertEquals(unread.content, TestHost.text(detail, R.id.tv_msg_content));
        click(detail.findViewById(R.id.llayout_left_title));
        // Returning from the detail marks that same adapter item as read.
        shadowOf(centre).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        assertEquals("1", unread.hasRead);
        // runFor gives the list time to redraw and the server time to store the read flag.
        TestHost.runFor(1000);
        // The unread dot on the row is no longer visible.
        assertNotEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_msg_tip).getVisibility());
        assertEquals("1", storedMessage(unread.id).getString("hasRead"));
    }

    @Test
    public void aDeletedMessageGoesEvenWhenAnotherIsOpenedBeforeTheServerAnswers() throws Exception {
        assertTrue(logIn(PHONE, PASSWORD));
        mainOnMineTab();
        click(MineFragment.getInstance().getView().findViewById(R.id.flayout_msg_center));
        MsgCenterActivity centre = (MsgCenterActivity) TestHost.nextStartedActivity();
        RecyclerView list = centre.findViewById(R.id.rcv_msg_list);
        MsgListAdapter adapter = (MsgListAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        String deleted = adapter.getData().get(0).id;
        String opened = adapter.getData().get(1).id;
        // the second message is opened before the server has answered the delete
        assertTrue(row(list, 0).findViewById(R.id.llayout_delete).performClick());
        // performClick without idling the looper, so both taps happen before the delete's answer
        // is handled.
        assertTrue(row(list, 1).findViewById(R.id.swipe_view).performClick());
        // The delete still removes the first message, and the opened one stays in the list.
        waitUntil(() -> adapter.getData().stream().noneMatch(m -> deleted.equals(m.id)));
        assertNull(storedMessage(deleted));
        assertTrue(adapter.getData().stream().anyMatch(m -> opened.equals(m.id)));
    }

    @Test
    public void mineTabShowsTheProfileAndCountersFromTheServerAndSignsInOncePerDay() throws Exception {
        // This phone and password belong to user 1002, whose profile and orders feed the counters
        // below.
        assertTrue(logIn("13900139000", "abcdef"));
        // meanwhile a ticket is used: the main screen's refresh brings the new counters
        JSONObject order = storedOrder("2003");
        // Changing order 2003's status to "4" raises the to-appraise counter to 2; finally sets it
        // back to "5".
        order.put("status", "4");
        try {
            mainOnMineTab();
            View mine = MineFragment.getInstance().getView();
            TextView toAppraise = mine.findViewById(R.id.tv_wait_comment_tip);
            // The counters arrive asynchronously, so the test waits for the changed one before
            // reading the rest.
            waitUntil(() -> "2".equals(toAppraise.getText().toString()));
            assertEquals("旅行者", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
            assertEquals("2", ((TextView) mine.findViewById(R.id.tv_wait_pay_tip)).getText().toString());
            assertEquals("1", ((TextView) mine.findViewById(R.id.tv_wait_use_tip)).getText().toString());
            assertEquals(View.VISIBLE, mine.findViewById(R.id.view_msg_tip).getVisibility());
            TextView money = mine.findViewById(R.id.tv_game_money);
            // The balance before signing in is 5.
            assertEquals("游戏币：5", money.getText().toString());
            click(mine.findViewById(R.id.btn_sign_in));
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
            SignInDialog dialog = (SignInDialog) ShadowDialog.getLatestDialog();
            // Signing in adds 5, so the balance becomes 5 + 5 = 10.
            assertEquals("签到成功，获得5积分", dialog.contentText.getText().toString());
            assertEquals("游戏币：10", money.getText().toString());
            click(dialog.sureButton);
            assertFalse(dialog.isShowing());
            // once a day: the second sign-in is refused and nothing changes
            click(mine.findViewById(R.id.btn_sign_in));
            settle();
            assertFalse(dialog.isShowing());
            // The refused second sign-in leaves the stored balance at 10.
            assertEquals("10", storedUser("1002").getString("vouchernum"));
        } finally {
            order.put("status", "5");
        }
    }

    @Test
    public void mineShortcutsOpenTheirRoutes() throws Exception {
        assertTrue(logIn(PHONE, PASSWORD));
        mainOnMineTab();
        View mine = MineFragment.getInstance().getView();
        // Each row gives a view id name, the class name after the app's package, and the orderFlag
        // expected in the myOrder bundle, or null when none is checked.
        String[][] shortcuts = {
                {"rlayout_setting", "ui.setting.v.SettingActivity", null},
                {"flayout_msg_center", "ui.msgcenter.v.MsgCenterActivity", null},
                {"llayout_edit_info", "ui.personalinfo.v.PersonalInfoActivity", null},
                {"flayout_wait_pay", "ui.myorder.v.MyOrderActivity", "1"},
                {"flayout_wait_use", "ui.myorder.v.MyOrderActivity", "2"},
                {"flayout_wait_comment", "ui.myorder.v.MyOrderActivity", "3"},
                {"llayout_check_all_order", "ui.myorder.v.MyOrderActivity", "0"},
                {"llayout_my_collection", "ui.mycollection.v.MyCollectionActivity", null},
                {"llayout_my_focus", "ui.myattention.v.MyAttentionActivity", null},
                {"llayout_live_center", "ui.live.LivingPersonCenterActivity", null},
                {"llayout_my_publish", "ui.mypublish.v.MyPublishActivity", null},
                {"llayout_common_info", "ui.commoninfo.v.CommonInfoActivity", null}};
        for (String[] shortcut : shortcuts) {
            // getIdentifier turns the view id name into its R id at run time.
            click(mine.findViewById(app.getResources().getIdentifier(shortcut[0], "id", app.getPackageName())));
            Intent started = TestHost.startedIntent();
            // The view name is the assertion message, so a failing row names its shortcut.
            assertEquals(shortcut[0], "cn.rennetia.youxiang." + shortcut[1], started.getComponent().getClassName());
            if (shortcut[2] != null) {
                assertEquals(shortcut[2], started.getBundleExtra("myOrder").getString("orderFlag"));
            }
        }
    }

    // ---- helpers

    /** Starts the main screen and switches to the Mine tab; destroyed after the test. */
    private MainActivity mainOnMineTab() {
        // setup takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        // The fifth child of the tab bar is the Mine tab.
        click(controller.get().tabBar.getChildAt(4));
        // runFor lets the Mine fragment load its data before the test reads its views.
        TestHost.runFor(500);
        return controller.get();
    }

    /** Opens the city list from personal info, over it, picks the city and returns to personal info with it. */
    private static void pickCity(ActivityController<PersonalInfoActivity> shown, String name) throws Exception {
        PersonalInfoActivity info = shown.get();
        click(info.findViewById(R.id.llayout_user_city));
        Intent cityIntent = TestHost.startedIntent();
        // Pausing and stopping personal info matches it going to the background under the city
        // list; restart and resume bring it back afterwards.
        shown.pause().stop();
        CityListActivity cities = (CityListActivity) open(cityIntent);
        ListView list = cities.findViewById(R.id.lv_city_list);
        // The plain city list is shown and the search field hidden.
        assertTrue(list.isShown() && !cities.findViewById(R.id.et_city_list_search).isShown());
        waitUntil(() -> list.getAdapter() != null);
        // The list holds a header, so the row adapter is unwrapped from HeaderViewListAdapter.
        BaseAdapter rows = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row view is built fresh to read its name; every row whose name matches is
            // clicked.
            View row = rows.getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.item_city_name)).getText().toString())) {
                click(row.findViewById(R.id.rlayout_item));
            }
        }
        // Picking a city closes the list.
        assertTrue(cities.isFinishing());
        // The list's result code and intent, which carries the city, go back to personal info.
        shadowOf(info).receiveResult(cityIntent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shown.restart().resume();
    }

    /** Logs in through the login screen; true when the server accepted the phone and password. */
    private boolean logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_input_phone, phone);
        type(login, R.id.edt_input_pwd, password);
        click(login.findViewById(R.id.btn_login));
        // an accepted login closes the screen; a refused one shows nothing, so it gets 5 s to answer
        long end = System.currentTimeMillis() + 5_000;
        // Idles the looper every 20 ms for up to 5 s, stopping early once the screen finishes.
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Finishing alone is not enough; the session must also be logged in for this to return
        // true.
        return login.isFinishing() && UserSession.isLoggedIn(app);
    }

    /** The store's user with this id. */
    private JSONObject storedUser(String id) {
        for (Object o : server.store.getJSONArray("users")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        // A missing user fails the test instead of returning null.
        throw new AssertionError("no user " + id);
    }

    /**
     * The store's order with this orderId; a missing order fails the test.
     */
    private JSONObject storedOrder(String id) {
        for (Object o : server.store.getJSONArray("orders")) {
            if (id.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** The store's message with this id, or null. */
    private JSONObject storedMessage(String id) {
        for (Object o : server.store.getJSONArray("messages")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        // Null tells the caller that the message was deleted from the store.
        return null;
    }

    /** Whether the JPush stand-in has push stopped. */
    private static boolean pushStopped() {
        // Reads JPushInterface's static field stopped through reflection; the generic result is
        // unboxed as a boolean here.
        return ReflectionHelpers.getStaticField(JPushInterface.class, "stopped");
    }

    /** The view of a list row, the list laid out first. */
    private static View row(RecyclerView list, int position) {
        // Scrolls and lays out the list at 480×800 so a view holder exists for the position, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The button with this text anywhere in the activity's window. */
    private static View button(Activity activity, String label) {
        List<View> found = new ArrayList<>();
        // Collects every view whose text matches the label, then takes the first Button among
        // them, skipping text views with the same words.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                return view;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private JSONObject smsCodes() {
        JSONObject codes = server.store.getJSONObject("smsCodes");
        // An empty object when the store has no codes yet, so containsKey in a wait returns false
        // instead of failing on null.
        return codes == null ? new JSONObject() : codes;
    }

    private String smsCode(String phone) {
        // Null when no code was sent to this phone.
        return smsCodes().getString(phone);
    }

    /** The alias the JPush stand-in last reported set. */
    private String pushAlias() {
        String alias = null;
        // The last alias broadcast wins, so a later alias change overrides an earlier one.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("alias".equals(intent.getStringExtra("operation"))) {
                alias = intent.getStringExtra("alias");
            }
        }
        return alias;
    }

    /** A click as a user gives it: ButterKnife's listeners take the next click only after the main looper has run. */
    private static void click(View view) {
        // performClick returns true only when a listener took the click, so a dead view fails
        // here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events or focus change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whichever activity the intent names and gives it that intent, so its getIntent()
        // matches what the caller sent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (at most 10 s), as the server's answers arrive. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so one already true returns without running
        // the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Gives a request time to be answered when nothing on screen changes with the answer. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idle and a 20 ms sleep, about one second, with no condition to end
        // early.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
