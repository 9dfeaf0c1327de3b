package cn.rennetia.youxiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.rennetia.youxiang.server.StandInServer;

import java.io.IOException;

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
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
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

    /** Runs the main looper, its delayed messages included, for up to the given time. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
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
}
