/*
 * Drives the home tab of MainActivity under Robolectric against the server from TestHost.server().
 * It covers the city's weather, news and nearest spots, the tab's entry points, the two update
 * dialogs chosen by the server's appVersion record, and HomeIndexPresenter's failure path. The
 * update tests edit the live store, so locateInGuiyang keeps a copy of that record and restore
 * puts it back. The amap.* system properties are set before LocationHelper starts and are cleared
 * after each test. The screens fill in from background answers, so assertions wait through
 * TestHost.waitFor or TestHost.runFor instead of reading right after setup.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.rennetia.youxiang.dialog.ApkDownloadDialog;
import cn.rennetia.youxiang.dialog.SingleVersionUpdateDialog;
import cn.rennetia.youxiang.dialog.VersionUpdateDialog;
import cn.rennetia.youxiang.map3d.helper.LocationHelper;
import cn.rennetia.youxiang.model.BannerInfo;
import cn.rennetia.youxiang.model.HotSecnicInfo;
import cn.rennetia.youxiang.model.WeatherInfo;
import cn.rennetia.youxiang.ui.fragment.circle.HomeIndexPresenter;
import cn.rennetia.youxiang.ui.fragment.contract.HomeContract;
import cn.rennetia.youxiang.ui.fragment.v.HomeFragment;
import cn.rennetia.youxiang.ui.main.v.MainActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Copy of the server's appVersion record, taken before each test; the update tests edit the
     * store's record in place, and restore puts this copy back.
     */
    private JSONObject appVersion;

    @Before
    public void locateInGuiyang() throws Exception {
        // Cloned instead of holding a reference, so later puts on the store's record cannot reach
        // the saved copy.
        appVersion = (JSONObject) TestHost.server().store.getJSONObject("appVersion").clone();
        // Set before LocationHelper is initialised and started below; the assertions on the
        // Guiyang weather, news and spots depend on this location.
        System.setProperty("amap.lat", "26.65");
        System.setProperty("amap.lon", "106.63");
        System.setProperty("amap.city", "贵阳市");
        System.setProperty("amap.citycode", "0851");
        LocationHelper.getInstance().init(RuntimeEnvironment.getApplication());
        LocationHelper.getInstance().start();
    }

    @After
    public void restore() throws Exception {
        // Replaces the whole record with the saved copy, which also undoes keys a test added, such
        // as minVersion.
        TestHost.server().store.put("appVersion", appVersion);
        // Cleared one key at a time, so a later test in the same JVM does not start with this
        // location.
        for (String key : new String[]{"amap.lat", "amap.lon", "amap.city", "amap.citycode"}) {
            System.clearProperty(key);
        }
    }

    private static MainActivity startMain() throws Exception {
        // setup() takes the activity through create, start, resume and visible; the 300 ms of
        // main-looper time then let the tab's first posted work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.runFor(300);
        return main;
    }

    /** The last dialog of that type the app has shown, or null. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Keeps overwriting found, so the last match in the shown list wins; it stays null when no
        // dialog of that type was shown.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** Waits (at most 15 s) for the server's answers to reach the screen. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        TestHost.waitFor(done, 50);
    }

    @Test
    public void homeTabShowsTheCitysNewsWeatherAndNearestSpots() throws Exception {
        MainActivity main = startMain();
        // The tab is reached through the fragment's static getInstance(), the same object the
        // other tests click in.
        View home = HomeFragment.getInstance().getView();
        TextView weather = home.findViewById(R.id.weather_tv);
        RecyclerView hot = home.findViewById(R.id.hot_rv);
        // weather, spots and news come in their own answers
        waitFor(() -> "18".equals(weather.getText().toString()) && hot.getAdapter().getItemCount() == 5
                && TestHost.texts(home).contains("·贵阳甲秀楼夜景灯光开放"));
        // Read only after the wait, because the weather arrives in an answer of its own.
        assertEquals("35", ((TextView) home.findViewById(R.id.wth_des_tv)).getText().toString());
        // An explicit measure and layout at 480 px wide makes the RecyclerView create and bind its
        // rows; before a layout pass it has no child views whose texts could be read.
        hot.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        hot.layout(0, 0, 480, 4000);
        // Texts in view order, top to bottom, so indexOf gives each spot's place in the list.
        List<String> rows = TestHost.texts(hot);
        // nearest first: 黔灵山公园 is 8.8 km from the city centre, 甲秀楼 11.7 km, 青岩古镇 35 km
        assertTrue(rows.toString(), rows.indexOf("黔灵山公园") < rows.indexOf("甲秀楼"));
        assertTrue(rows.toString(), rows.indexOf("甲秀楼") < rows.indexOf("青岩古镇"));
        // The rows also carry the province and city label.
        assertTrue(rows.toString(), rows.contains("贵州省·贵阳"));
        assertTrue(main.findViewById(R.id.local_tv) != null);
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        startMain();
        View home = HomeFragment.getInstance().getView();
        Application app = RuntimeEnvironment.getApplication();
        // entries[i] and screens[i] are paired by index: each click must start the activity whose
        // class name ends with that screen name.
        int[] entries = {R.id.scenic_layout, R.id.weather_layout, R.id.strategy_layout, R.id.banner_iv, R.id.view_an};
        String[] screens = {"ScenicActivity", "WeatherActivity", "StrategyActivity", "CityIpmressionActivity", "TaSayActivity"};
        // Drops any activities started during setup, so the first poll sees only what the click
        // started.
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // Each entry gets up to 5 s, polled every 20 ms of main-looper time.
            long end = System.currentTimeMillis() + 5000;
            android.content.Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                TestHost.runFor(20);
                started = shadowOf(app).getNextStartedActivity();
                if (started == null) {
                    // Some entries start their screen through the fragment's activity instead of
                    // the application, so both shadows are polled.
                    started = shadowOf((android.app.Activity) HomeFragment.getInstance().getActivity()).getNextStartedActivity();
                }
            }
            // The leading dot makes the match cover the whole simple class name, not just a tail
            // of a longer one.
            assertTrue(screens[i] + " " + started, started != null && started.getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void forcedUpdateShowsTheDialogThatCannotBeDismissed() throws Exception {
        // fluentPut returns the same object, so both keys land on the store's record; with
        // minVersion raised to the new version the app must treat the update as forced.
        TestHost.server().store.getJSONObject("appVersion").fluentPut("newVersion", "3.0.0").put("minVersion", "3.0.0");
        startMain();
        waitFor(() -> shown(SingleVersionUpdateDialog.class) != null);
        Dialog dialog = shown(SingleVersionUpdateDialog.class);
        assertTrue(dialog.isShowing());
        // A back press must leave the dialog showing, because a forced update cannot be dismissed.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((SingleVersionUpdateDialog) dialog).contentText.getText().toString());
    }

    @Test
    public void optionalUpdateDownloadsThePackageAndRefusesOneNotSignedLikeTheApp() throws Exception {
        // Only newVersion is raised here, so the offer is the dismissible VersionUpdateDialog.
        TestHost.server().store.getJSONObject("appVersion").put("newVersion", "2.1.0");
        MainActivity main = startMain();
        waitFor(() -> shown(VersionUpdateDialog.class) != null);
        VersionUpdateDialog offer = shown(VersionUpdateDialog.class);
        // Accepting the offer closes it and opens ApkDownloadDialog to show the download.
        offer.sureBtn.performClick();
        assertFalse(offer.isShowing());
        ApkDownloadDialog progress = shown(ApkDownloadDialog.class);
        assertTrue(progress != null && progress.isShowing());
        // Path of the package in the app's download dir, named by the version; it is built before
        // the wait so the check afterwards looks at the same file.
        java.io.File file = new java.io.File(cn.rennetia.youxiang.baselib.utils.FileUtils.getDownloadDir(main), "2.1.0");
        // The progress dialog closing marks the end of the download.
        waitFor(() -> !progress.isShowing());
        // the downloaded package is not signed like this app: it is deleted, and no installer starts
        assertFalse(file.exists());
        // No started activity means no installer intent was sent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aServerRefusalReachesThePresentersFailurePath() throws Exception {
        // Records each view callback in call order, so the test can count hideLoading and see
        // which data callbacks ran.
        List<String> calls = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        HomeContract.HomeView view = new HomeContract.HomeView() {
            public void showHomeData() { calls.add("data"); }
            public void showHotList(HotSecnicInfo bean) { calls.add("hot"); }
            public void showWeather(WeatherInfo bean) { calls.add("weather"); }
            public void onFailure(String msg) { calls.add("failure"); }
            public void showLoading() { calls.add("showLoading"); }
            public void hideLoading() { calls.add("hideLoading"); }
            public Context getContext() { return context; }
            public boolean isActive() { return true; }
        };
        // Called before the presenter is built, so the server is in place for its requests.
        TestHost.server();
        HomeIndexPresenter presenter = new HomeIndexPresenter(view);
        BannerInfo banner = new BannerInfo();
        // Area code 9999 makes the server refuse the banner request, while the hot-spot request
        // with a valid location still succeeds.
        banner.request.areaCode = "9999";
        presenter.setBanner(banner);
        HotSecnicInfo hot = new HotSecnicInfo();
        hot.request.location = "106.63,26.65";
        presenter.setHotSecnic(hot);
        presenter.loadData();
        // Waits for the hot list and for two hideLoading calls, so both requests have ended before
        // the check.
        waitFor(() -> calls.contains("hot") && calls.stream().filter("hideLoading"::equals).count() == 2);
        // The refused banner request must never reach showHomeData.
        assertFalse(calls.toString(), calls.contains("data"));
    }
}
