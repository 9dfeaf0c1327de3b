package cn.rennetia.youxiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.model.CommonUserInfo;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.server.StandInServer;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the tests and the start command: the stand-in server behind the JVM's http
 * proxy, permissions a user grants, the main looper, and activities started as the system would.
 */
public final class TestHost {

    private static StandInServer server;
    private static int port;

    private TestHost() {
    }

    /**
     * Starts the stand-in server once per sandbox (a test class in another graphics mode runs in a
     * second one, with its own statics) and points the JVM's http proxy at this sandbox's server.
     */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.fromSeedFile();
            port = server.start();
            decodeOnTheMainThread();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }

    /**
     * Native graphics caches the Java classes its decoders use on its first decode; when that first decode runs on an
     * app's worker thread (photo compression), the lookup can fail and abort the JVM. One decode on the main thread
     * first, as a device's process has long done by the time an app decodes, fills that cache.
     */
    private static void decodeOnTheMainThread() throws IOException {
        java.io.File png = java.io.File.createTempFile("decode", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.graphics.BitmapFactory.decodeFile(png.getPath());
        png.delete();
    }

    /** Gives the next test a freshly seeded server, if one runs in this sandbox, behind the proxy. */
    static synchronized void reseedServer() throws IOException {
        if (server != null) {
            server.reseed();
            server();
        }
    }

    /** Grants every permission the manifest asks for, as a user who accepts each request. */
    public static void grantManifestPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** WeChat installed on the device, as the pay screens look for it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * The phone goes offline: OkGo keeps no connection open and nothing answers at the proxy.
     * Returns the proxy port to put back with {@code System.setProperty("http.proxyPort", port)}.
     */
    public static String goOffline() {
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "9");
        return port;
    }

    /** Runs the main looper, its delayed messages included, for up to the given time. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The next activity start that reaches the application, waited for as {@link #waitFor(BooleanSupplier)} waits. */
    public static Intent startedIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits (at most 10 s) until an activity start reaches the application, running the main
     * looper meanwhile, then creates and resumes that activity as the system would.
     */
    public static Activity nextStartedActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 10_000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no activity was started");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Answers the photo picker the app has just opened from caller (ImageSelector's or PhotoPicker's screen, as the
     * manifest declares it) as a user choosing these images in the system's picker would: each a small PNG behind a
     * content Uri, all of them as clip data where the picker allows several, else the first as the data. Hands the
     * picker's answer back to caller and returns the paths in it.
     */
    public static ArrayList<String> pickPhotos(Activity caller, String... names) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent toPicker = startedIntent();
        shadowOf(caller).getNextStartedActivityForResult();
        Class<?> type = Class.forName(toPicker.resolveActivityInfo(app.getPackageManager(), 0).name);
        Activity picker = Robolectric.buildActivity(type.asSubclass(Activity.class), toPicker).setup().get();
        Intent system = startedIntent();
        shadowOf(picker).getNextStartedActivityForResult();
        ClipData clip = null;
        for (String name : names) {
            Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + name);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
            shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            if (clip == null) {
                clip = ClipData.newRawUri(name, uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent answer = new Intent().setData(clip.getItemAt(0).getUri());
        if (system.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            answer.setClipData(clip);
        }
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, answer);
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Bundle result = shadowOf(picker).getResultIntent().getExtras();
        return result.getStringArrayList(result.keySet().iterator().next());
    }

    /**
     * Logged in as the main program's login screen leaves the session (the old screens read the
     * same): only the user's id, nickname and phone set.
     */
    public static void logIn(String id, String nickname, String phone) {
        CommonUserInfo info = new CommonUserInfo();
        info.userInfo.id = id;
        info.userInfo.nickname = nickname;
        info.userInfo.mobilePhone = phone;
        logIn(info);
    }

    /**
     * Logged in with the fields of the server's login answer: these, no unread messages and no
     * orders waiting (vouchernum may be null, left unset).
     */
    public static void logIn(String id, String nickname, String phone, String vouchernum, String isShowLive) {
        CommonUserInfo info = new CommonUserInfo();
        info.userInfo.id = id;
        info.userInfo.nickname = nickname;
        info.userInfo.mobilePhone = phone;
        info.userInfo.vouchernum = vouchernum;
        info.hasUnReadMsg = "0";
        info.isShowLive = isShowLive;
        info.orderInfo.unpay = "0";
        info.orderInfo.unuse = "0";
        info.orderInfo.unappraise = "0";
        logIn(info);
    }

    /** Logged in as the server's seeded user with this id, its nickname and phone as the seed has them. */
    public static void logIn(String id) throws IOException {
        JSONObject user = null;
        for (Object o : server().store.getJSONArray("users")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                user = (JSONObject) o;
            }
        }
        if (user == null) {
            throw new AssertionError("no user " + id);
        }
        logIn(id, user.getString("nickname"), user.getString("mobilePhone"));
    }

    private static void logIn(CommonUserInfo info) {
        Application app = RuntimeEnvironment.getApplication();
        UserSession.saveUserInfo(app, info);
        UserSession.setLoggedIn(app);
    }

    /** Runs the main looper while the server answers, until the condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20);
    }

    /** As {@link #waitFor(BooleanSupplier)}, the main looper's clock moved on by step ms a round. */
    public static void waitFor(BooleanSupplier condition, long step) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            runFor(step);
        }
    }

    /** The text of the activity's text view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of every text view under a view, in layout order. */
    public static List<String> texts(View root) {
        return texts(root, false);
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        return texts(root, true);
    }

    private static List<String> texts(View view, boolean visibleOnly) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            if (!visibleOnly || view.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), visibleOnly));
            }
        }
        return texts;
    }
}
