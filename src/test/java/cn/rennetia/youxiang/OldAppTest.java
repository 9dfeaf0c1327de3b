/*
 * Drives the launch screen and the old main screen under Robolectric against the server that
 * TestHost.server() prepares. The tests cover the countdown into MainActivity, launch ads and
 * their enter button, declining an enforced update, denied permissions, and a login from the
 * person tab. Each test seeds or reads the server's store before it builds an activity. It then
 * advances the main looper through TestHost while other threads answer, polling in short real
 * sleeps with an upper bound. The two helpers at the end are shared: awaitStart waits for any
 * activity start, and shown returns the single visible tab fragment of MainActivity.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.person.v.PersonFragment;

import cn.rennetia.youxiang.ui.LaunchActivity;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.home.v.HomeFragment;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OldAppTest {

    @Test
    public void launchCountsDownIntoTheOldMainScreenWhoseTabsSwitch() throws Exception {
        // Called only for its effect before any activity is built; this test uses the store as it
        // comes.
        TestHost.server();
        // Without this grant the launch screen first asks for permissions, as the denial test
        // below shows.
        TestHost.grantManifestPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // the version answer starts the 3 s countdown, after which the app is entered
        awaitStart();
        // The cast fails the test if any screen other than MainActivity was started.
        MainActivity main = (MainActivity) TestHost.nextStartedActivity();
        assertTrue(launch.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);
        // This is the old layout: the radio group is the visible tab bar and the view R.id.tabbar
        // stays hidden.
        assertTrue(main.findViewById(R.id.main_radio_group).isShown() && !main.findViewById(R.id.tabbar).isShown());
        main.findViewById(R.id.radio3).performClick();
        // Lets the fragment transaction from the tab click run before the visible fragment is
        // read.
        TestHost.runFor(100);
        assertTrue(shown(main) instanceof ScenicSpotListFragment);
        // The fragment added first is still held but no longer visible, so switching tabs hides
        // the old tab rather than removing it.
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void launchAdsShowAfterTheCountdownAndTheEnterButtonOpensTheApp() throws Exception {
        com.alibaba.fastjson.JSONObject ad = new com.alibaba.fastjson.JSONObject().fluentPut("id", "9").fluentPut("title", "春季游").fluentPut("type", 0).fluentPut("imagePath", "/ads/spring.jpg");
        // Adding one entry to old.launcherAds makes the launch answer carry exactly one ad, which
        // the pager count below checks.
        TestHost.server().store.getJSONObject("old").getJSONArray("launcherAds").add(ad);
        TestHost.grantManifestPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View enter = launch.findViewById(R.id.btn_enter_app);
        // The enter button's parent turns visible only once the ads are shown, so this waits out
        // the countdown.
        TestHost.waitFor(() -> ((View) enter.getParent()).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, launch.findViewById(R.id.launch_default).getVisibility());
        assertEquals(1, ((ViewPager) launch.findViewById(R.id.view_pager)).getAdapter().getCount());
        // With an ad present the launch screen stays open until the enter button is tapped.
        assertFalse(launch.isFinishing());
        enter.performClick();
        assertTrue(TestHost.nextStartedActivity() instanceof MainActivity);
    }

    @Test
    public void decliningAnEnforcedNewVersionClosesTheLaunchScreen() throws Exception {
        // Raising the stored version number and setting isForce to 1 makes the version answer an
        // enforced update.
        TestHost.server().store.getJSONObject("old").getJSONObject("version").fluentPut("num", 201).put("isForce", 1);
        TestHost.grantManifestPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Fragment dialog = null;
        // Polls up to 500 times, each time sleeping 20 ms and then running 20 ms of looper time
        // (about 10 s in all), for the fragment tagged "dialog"; if it never appears, dialog stays
        // null and the next line throws.
        for (int i = 0; i < 500 && (dialog = launch.getSupportFragmentManager().findFragmentByTag("dialog")) == null; i++) {
            Thread.sleep(20);
            TestHost.runFor(20);
        }
        // Child 2 of the dialog's root is the button row, and its first child is the cancel
        // button.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2);
        assertEquals("取消", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        assertTrue(launch.isFinishing());
        // Runs 4 s of looper time, longer than the countdown, to show that no screen is started
        // after the decline.
        TestHost.runFor(4000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void denyingThePermissionsStillCountsDownIntoTheApp() throws Exception {
        TestHost.server();
        // No permissions are granted here, so the launch screen records a permission request.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        // The array gives one result per requested permission, and all of them are denied.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Clears earlier starts so awaitStart waits only for a start that follows the denial.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        awaitStart();
        assertTrue(TestHost.nextStartedActivity() instanceof MainActivity);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aLoginInTheMainLoginScreenOpensTheOldPersonCentre() throws Exception {
        TestHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio5).performClick();
        // logged out, the person tab stays on home and the main program's login screen opens
        assertTrue(shown(main) instanceof HomeFragment);
        // While logged out, the tap on radio5 started LoginActivity; the cast fails the test if it
        // did not.
        LoginActivity login = (LoginActivity) TestHost.nextStartedActivity();
        ((EditText) login.findViewById(R.id.edt_input_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edt_input_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Same bound as above (500 passes of 20 ms); the login screen finishes once the server's
        // answer has arrived.
        for (int i = 0; i < 500 && !login.isFinishing(); i++) {
            Thread.sleep(20);
            TestHost.runFor(20);
        }
        assertTrue(AccountManager.isLogin());
        assertEquals("1001", AccountManager.getUid());
        // The shadow does not route results by itself; handing the login result to main is what
        // switches it to the person tab.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        TestHost.runFor(100);
        assertTrue(shown(main) instanceof PersonFragment);
        TextView name = main.findViewById(R.id.ftv_person_main_nike_name);
        TextView grade = main.findViewById(R.id.ftv_person_main_grade);
        // The person fragment loads the nickname separately, so this polls until it arrives or the
        // bound runs out.
        for (int i = 0; i < 500 && !"小游".equals(name.getText().toString()); i++) {
            Thread.sleep(20);
            TestHost.runFor(20);
        }
        assertEquals("小游", name.getText().toString());
        assertEquals("Lv.3", grade.getText().toString());
    }

    /** Runs the main looper's clock on while the server answers, until an activity is started. */
    private static void awaitStart() throws InterruptedException {
        // A 15 s real deadline. Each pass sleeps 20 ms and advances the looper by 100 ms, so a
        // 3000 ms countdown needs about 30 passes once the server has answered.
        long end = System.currentTimeMillis() + 15_000;
        // peek leaves the start recorded, so the caller can still take it with
        // TestHost.nextStartedActivity.
        while (System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            Thread.sleep(20);
            TestHost.runFor(100);
        }
    }

    /** The one tab fragment on screen. */
    private static Fragment shown(MainActivity main) {
        // Returns null when no fragment is visible; the assertion fails the test if two are
        // visible at once.
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertTrue(visible == null);
                visible = f;
            }
        }
        return visible;
    }
}
