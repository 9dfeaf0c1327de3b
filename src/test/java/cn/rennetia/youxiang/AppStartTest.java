/*
 * Robolectric tests of how the app starts. They cover the application's own setup steps (URL
 * building, the router's service lookup and the logout callback), the splash screen's permission
 * request and delay, and the guide on first launch versus the main screen on later ones. They also
 * check the main screen's tab bar and a route that needs login. TestHost advances the main looper,
 * grants permissions and returns the activity the app started last, so every check made after a
 * delay depends on how far runFor has moved the clock.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.rennetia.youxiang.application.TourismApplication;
import cn.rennetia.youxiang.baselib.activity.CommonUrlActivity;
import cn.rennetia.youxiang.baselib.channel.ServerConfig;
import cn.rennetia.youxiang.baselib.impl.JsonServiceImpl;
import cn.rennetia.youxiang.baselib.model.CommonUserInfo;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.ui.fragment.v.HomeFragment;
import cn.rennetia.youxiang.ui.fragment.v.MineFragment;
import cn.rennetia.youxiang.ui.guide.v.GuideActivity;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.main.v.MainActivity;
import cn.rennetia.youxiang.ui.splash.view.SplashActivity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRunsItsStartSteps() {
        // buildUrl puts the configured server base and mobile path in front of the given relative
        // path, so this assertion fixes both the base and how the two are joined.
        assertEquals("http://api.tourapp.example/tourmobile/tour/mobile/native/home/x", ServerConfig.buildUrl("home/x"));
        // the route tables were found through the host's dex scan, providers included
        assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof JsonServiceImpl);
        // The reference is kept from before logout so that the later check compares object
        // identity, not content.
        CommonUserInfo before = TourismApplication.userInfo;
        assertNotNull(before);
        // logging out runs the callback the application registered, which renews the user info
        UserSession.clearUserInfo(RuntimeEnvironment.getApplication());
        // assertNotSame passes only if the callback put a new object in the static field;
        // resetting the old object's fields in place would fail this check.
        assertNotSame(before, TourismApplication.userInfo);
    }

    @Test
    public void splashAsksForPermissionsAndWaits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Index 3 is the fourth entry of the permission request, so this depends on the order in
        // which the splash lists its permissions; none are granted in this test.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[3]);
        // With no permission granted, the end of the delay does not move the splash on: half a
        // second past it, the screen is still open.
        TestHost.runFor(SplashActivity.SPLASH_DELAY_MS + 500);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstLaunchOpensTheGuideWhoseEnterButtonOpensTheMainScreen() throws Exception {
        TestHost.grantManifestPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stops 100 ms short of the splash delay and then moves 200 ms further, so the handover is
        // bracketed at 100 ms on either side of the delay.
        TestHost.runFor(SplashActivity.SPLASH_DELAY_MS - 100);
        assertFalse(splash.isFinishing());
        TestHost.runFor(200);
        assertTrue(splash.isFinishing());
        GuideActivity guide = (GuideActivity) TestHost.nextStartedActivity();
        ViewPager pager = guide.findViewById(R.id.view_pager_gudie);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        // The guide has three pages, and the enter button is visible only on the last one (index
        // 2); paging back to index 1 hides it again.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        enter.performClick();
        assertTrue(guide.isFinishing());
        assertTrue(TestHost.nextStartedActivity() instanceof MainActivity);
    }

    @Test
    public void laterLaunchOpensTheMainScreen() throws Exception {
        TestHost.grantManifestPermissions();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestHost.runFor(SplashActivity.SPLASH_DELAY_MS + 100);
        assertTrue(TestHost.nextStartedActivity() instanceof GuideActivity);
        // A second splash in the same test goes to the main screen, so the first launch left state
        // that the next start reads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestHost.runFor(SplashActivity.SPLASH_DELAY_MS + 100);
        assertTrue(TestHost.nextStartedActivity() instanceof MainActivity);
    }

    @Test
    public void mainScreenSwitchesBetweenItsFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.runFor(500);
        // Four pages sit in the pager but five views sit in the tab bar, so child 4 is page 3: the
        // middle child is the publish button, not a page.
        assertEquals(4, main.view_pager.getAdapter().getCount());
        assertTrue(HomeFragment.getInstance().isVisible());
        // the tab bar holds the four tabs and the publish button in the middle
        assertEquals(5, main.tabBar.getChildCount());
        // the only tab bar: the other version's radio tabs in the shared layout stay hidden
        assertTrue(main.tabBar.isShown() && !main.findViewById(R.id.main_radio_group).isShown());
        main.tabBar.getChildAt(4).performClick();
        TestHost.runFor(500);
        assertEquals(3, main.view_pager.getCurrentItem());
        assertTrue(MineFragment.getInstance().isVisible());
    }

    @Test
    public void loginGatedRouteOpensTheLoginScreenUntilLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Before login the route is turned aside to the login screen; after setLoggedIn, the same
        // path reaches its target.
        RouterUtils.navigate("/baselib/CommonUrlActivity");
        assertTrue(TestHost.nextStartedActivity() instanceof LoginActivity);
        UserSession.setLoggedIn(app);
        RouterUtils.navigate("/baselib/CommonUrlActivity");
        assertTrue(TestHost.nextStartedActivity() instanceof CommonUrlActivity);
    }
}
