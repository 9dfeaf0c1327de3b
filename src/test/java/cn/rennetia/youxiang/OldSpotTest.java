/*
 * Exercises the scenic-spot screens under Robolectric against the server from TestHost.server(),
 * whose JSON store a test may seed before the screens load or read afterwards to check what was
 * written. The screens covered are listing and paging, season filtering, recommended and nearby
 * lists, the detail with its map, tickets and collecting, sharing, the guide with its audio,
 * discussions, and ticket orders. A test opens a screen by building the activity with an intent or
 * by clicking a view, then takes the screen it started from TestHost. Where that screen answers
 * with a result, the test hands the result back to the caller through its shadow. Server answers
 * arrive asynchronously, so each check first waits with TestHost.waitFor or advances time with
 * TestHost.runFor.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.pay.DefaultPayActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.NearActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDetailActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotDiscussActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotFilterActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotListFragment;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotTicketActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.ScenicSpotTicketBuyActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.SpotDetailActivity;
import cn.rennetia.youxiang.ui.scenicspot.v.SpotGuideActivity;
import cn.rennetia.youxiang.ui.share.ImageW32StyleViewHolder;
import cn.rennetia.youxiang.ui.share.ShareDialog;
import cn.rennetia.youxiang.service.LocationService;
import cn.rennetia.youxiang.service.SpotGuideService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The other version's scenic-spots tab. Native graphics: the detail's nearby hotels and food rows measure
 * their price text (Paint.getTextBounds), which legacy graphics leaves empty, and a bitmap of that height fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldSpotTest {

    @Test
    public void theSpotsTabListsSpotsPageByPageAndOpensOne() throws Exception {
        // Twenty copies are added to the seeded spots before the main screen loads. With the five
        // seeded spots that makes 25: a first page of 20 and a second page of 5.
        JSONArray spots = TestHost.server().store.getJSONArray("spots");
        for (int i = 0; i < 20; i++) {
            // The copy is cloned, so replacing its id and name leaves the seeded entry at index 1
            // unchanged.
            JSONObject copy = (JSONObject) spots.getJSONObject(1).clone();
            spots.add(copy.fluentPut("id", "s" + i).fluentPut("name", "山村" + i));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio3).performClick();
        // radio3 selects the spots tab. shown() then returns whichever fragment is visible, which
        // the cast expects to be the spot list.
        ScenicSpotListFragment tab = (ScenicSpotListFragment) shown(main);
        RecyclerView list = tab.getView().findViewById(R.id.list_recycler_view);
        // The first page holds 20 rows. The seeded 甲秀楼 still sorts first, ahead of the copies.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("甲秀楼", title(list, 0));
        // sliding up at the end loads the second page, then there is none
        tab.onLoading(80);
        // After the second page the count is 20 + 5 = 25. The second onLoading call finds nothing
        // more, so after half a second the count must still be 25.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 25);
        tab.onLoading(80);
        TestHost.runFor(500);
        assertEquals(25, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScenicSpotDetailActivity detail = (ScenicSpotDetailActivity) TestHost.nextStartedActivity();
        // The first row is 甲秀楼, whose spot id is "1". This is the same id the detail() helper
        // opens with that name.
        assertEquals("1", detail.getIntent().getStringExtra("scenic_spot_id"));
    }

    @Test
    public void theFilterNarrowsTheListToTheChosenSeason() throws Exception {
        TestHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio3).performClick();
        RecyclerView list = shown(main).getView().findViewById(R.id.list_recycler_view);
        // With no filter the seeded store lists five spots. After the season filter four remain,
        // and 黄果树瀑布 must not be among them.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 5);
        main.findViewById(R.id.btn_floating_search).performClick();
        ScenicSpotFilterActivity filter = (ScenicSpotFilterActivity) TestHost.nextStartedActivity();
        filter.findViewById(R.id.btn_select_suitable_season).performClick();
        Activity seasons = TestHost.nextStartedActivity();
        // the season list opens with 春季 checked; confirming returns it
        seasons.findViewById(R.id.btn_filter_condition_confirm).performClick();
        shadowOf(filter).receiveResult(new Intent(filter, seasons.getClass()), shadowOf(seasons).getResultCode(), shadowOf(seasons).getResultIntent());
        assertEquals("春季", ((TextView) filter.findViewById(R.id.filter_scenic_spot_suitable_season)).getText().toString());
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        shadowOf(main).receiveResult(new Intent(main, ScenicSpotFilterActivity.class), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(title(list, i));
        }
        assertFalse(titles.contains("黄果树瀑布"));
    }

    @Test
    public void theHomeTabsRecommendButtonListsTheRecommendedSpots() throws Exception {
        TestHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend button is pressed only after the app holds an area, so the recommended
        // list is requested once the area answer has arrived.
        TestHost.waitFor(() -> cn.rennetia.youxiang.base.MyApp.getInstance().getArea() != null);
        main.findViewById(R.id.btn_scenic_spot_recommend).performClick();
        ScenicSpotListActivity recommended = (ScenicSpotListActivity) TestHost.nextStartedActivity();
        RecyclerView list = recommended.findViewById(R.id.list_recycler_view);
        // Exactly three spots come back as recommended, in the order checked below.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("甲秀楼", title(list, 0));
        assertEquals("青岩古镇", title(list, 1));
        assertEquals("黄果树瀑布", title(list, 2));
    }

    @Test
    public void nearbySpotsAreListedNearestTheLocatedUserFirst() throws Exception {
        TestHost.server();
        // The coordinates are set before the location service runs. They are cleared in finally
        // together with the app's stored location, so no later test starts from this position.
        System.setProperty("amap.lat", "26.3320");
        System.setProperty("amap.lon", "106.6880");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // the old main screen starts its location service; the system runs it
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
            // The short run lets the location result reach the app before NearActivity reads it
            // from getSaftyMyLocation.
            TestHost.runFor(100);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearActivity.class);
            // Type 3 together with the located position asks NearActivity for spots. The list is
            // expected sorted by distance, with 青岩古镇 nearest at row 0 and 故宫博物院 farthest at row 4.
            intent.putExtra("type", 3);
            intent.putExtra("location", cn.rennetia.youxiang.base.MyApp.getInstance().getSaftyMyLocation());
            intent.putExtra("filterable", true);
            NearActivity near = Robolectric.buildActivity(NearActivity.class, intent).setup().get();
            RecyclerView list = near.findViewById(R.id.list_recycler_view);
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == 5);
            assertEquals("青岩古镇", title(list, 0));
            assertEquals("故宫博物院", title(list, 4));
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.lon");
            cn.rennetia.youxiang.base.MyApp.getInstance().setMyLocation(null);
        }
    }

    @Test
    public void theDetailShowsTheSpotOnItsMapWithTicketsNearbySpotsAndCollects() throws Exception {
        TestHost.server();
        TestHost.logIn("1001");
        // Logging in as 1001 first is what lets the collect menu item succeed later. Without a
        // user the collect toast would not appear.
        ScenicSpotDetailActivity detail = detail("1");
        assertEquals("AAAA", TestHost.text(detail, R.id.scenic_spot_level));
        assertEquals("人文古迹", TestHost.text(detail, R.id.scenic_spot_type));
        assertTrue(TestHost.text(detail, R.id.scenic_spot_info).contains("贵州省-贵阳"));
        TextureMapView map = detail.findViewById(R.id.scenic_spot_location_map);
        // The map camera is centred on the spot's coordinates, compared within 1e-9 degrees.
        assertAt(26.5755, 106.7132, map.getMap().getCameraPosition().target);
        // The ticket list's adapter is null until the spot's tickets arrive, so the wait checks
        // for null before counting the two tickets.
        TestHost.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.ticket_list)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.ticket_list)).getAdapter().getItemCount() == 2);
        TestHost.waitFor(() -> detail.findViewById(R.id.scenic_spot_near_spot).getVisibility() == View.VISIBLE);
        // a tap on the map asks for the way from the user to the spot
        map.performClick();
        // The map tap starts a navigation screen. Its endLatLng extra must equal the spot's
        // position.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertAt(26.5755, 106.7132, navi.getParcelableExtra("endLatLng"));
        shadowOf(detail).clickMenuItem(R.id.btn_collect);
        TestHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // opened again, the spot shows as collected, so the heart now cancels
        ScenicSpotDetailActivity again = detail("1");
        shadowOf(again).clickMenuItem(R.id.btn_collect);
        TestHost.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingASpotAsksTheServerWhatToShareAndHandsItToTheShareService() throws Exception {
        TestHost.server();
        ScenicSpotDetailActivity detail = detail("4", "黄果树瀑布");
        shadowOf(detail).clickMenuItem(R.id.btn_share);
        // the dialog shows once the server has said what to share
        TestHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ShareDialog && d.isShowing()));
        android.app.Dialog share = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareDialog).findFirst().get();
        // The QQ button hands the content to the share library. Here the test expects that
        // library's share_fail text as the latest toast.
        share.findViewById(com.common.sdk.R.id.btn_share_qq).performClick();
        TestHost.waitFor(() -> detail.getString(com.common.sdk.R.string.share_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theGuideListsTheSpotsPlacesAndAPlacePlaysItsOwnAudio() throws Exception {
        TestHost.server();
        ScenicSpotDetailActivity detail = detail("4", "黄果树瀑布");
        detail.findViewById(R.id.btn_scenic_spot_point).performClick();
        SpotGuideActivity guide = (SpotGuideActivity) TestHost.nextStartedActivity();
        RecyclerView places = guide.findViewById(R.id.spot_list);
        // Spot 4's guide lists two places. The SOS button then offers two phone numbers, with
        // 0851-33591234 first.
        TestHost.waitFor(() -> places.getAdapter().getItemCount() == 2);
        guide.findViewById(R.id.btn_sos).performClick();
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.widget.ListView phones = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, phones.getCount());
        assertEquals("0851-33591234", phones.getItemAtPosition(0));
        // Position 1 is the second place, whose sound file sits under 4-2, as checked on the
        // played path below.
        places.findViewHolderForAdapterPosition(1).itemView.performClick();
        SpotDetailActivity place = (SpotDetailActivity) TestHost.nextStartedActivity();
        android.widget.LinearLayout sounds = place.findViewById(R.id.sound_file_layout);
        TestHost.waitFor(() -> sounds.getChildCount() > 0);
        assertEquals("天星桥讲解", ((TextView) sounds.getChildAt(0).findViewById(R.id.sound_name)).getText().toString());
        List<android.media.MediaPlayer> players = new ArrayList<>();
        // Every data source is given 60,000 ms of duration and no preparation delay, so the shadow
        // player can prepare whatever file the guide downloaded. Without media info the shadow
        // player has nothing to prepare from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Each MediaPlayer created after this point is collected, so the test can assert that
        // exactly one player was made and that it is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        sounds.getChildAt(0).findViewById(R.id.btn_play).performClick();
        // the guide downloads the place's sound file, then tells its service to play it
        Application app = RuntimeEnvironment.getApplication();
        // One service instance is built and then fed every start intent the app records, in order.
        // This mirrors the system delivering start commands to a single running service.
        ServiceController<SpotGuideService> service = Robolectric.buildService(SpotGuideService.class).create();
        Intent command = null;
        // The loop polls for up to ten seconds. Each new start intent is run on the service, and
        // the loop stops at the ACTION_START_PLAY_SINGLE_SOUND command. Earlier intents, if any,
        // are still run on the way.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) {
                service.withIntent(next).startCommand(0, 1);
                command = next;
                if ("ACTION_START_PLAY_SINGLE_SOUND".equals(next.getStringExtra("action"))) {
                    break;
                }
            }
            // The real sleep gives the download time to finish off the main thread. runFor then
            // lets the main looper deliver what the download posted.
            Thread.sleep(20);
            TestHost.runFor(20);
        }
        assertEquals("ACTION_START_PLAY_SINGLE_SOUND", command.getStringExtra("action"));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        // The guide manager's playable file must be the downloaded copy of the second place's
        // sound, and the one player's data source must be that same local path.
        String played = cn.rennetia.youxiang.ui.scenicspot.guide.SpotGuideManager.getInstance().getPlayableSingleFile().getLocalPath();
        assertTrue(played, played.endsWith("/sounds/4/4-2/tianxingqiao.mp3"));
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(played), shadowOf(players.get(0)).getDataSource());
        // While playing, the row's play button reads 停止.
        assertEquals("停止", ((TextView) sounds.getChildAt(0).findViewById(R.id.btn_play)).getText().toString());
    }

    @Test
    public void discussionsListNewestFirstAndTheUsersOwnIsAdded() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        ScenicSpotDiscussActivity discuss = discussions("1");
        RecyclerView list = discuss.findViewById(R.id.list_recycler_view);
        // Spot 1 starts with two discussions. The newest is shown first, as name, a full-width
        // colon, then content.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("山水：晚上来看灯光最美", rowText(list, 0));
        ((EditText) discuss.findViewById(R.id.content_input)).setText("值得一去");
        discuss.findViewById(R.id.btn_publish).performClick();
        // Publishing adds a third row, placed at the top, under the logged-in user's name 小游.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("小游：值得一去", rowText(list, 0));
        // The store keeps discussions in the order they were added, so the last entry is the one
        // just sent and must carry uid 1001.
        JSONArray all = server.store.getJSONObject("oldSpot").getJSONArray("discussions");
        assertEquals("1001", all.getJSONObject(all.size() - 1).getString("uid"));
    }

    @Test
    public void anEmptyDiscussionCannotBeSentAndALoggedOutUserIsAskedToLogIn() throws Exception {
        TestHost.server();
        ScenicSpotDiscussActivity discuss = discussions("1");
        View publish = discuss.findViewById(R.id.btn_publish);
        // The publish button stays disabled while the input is empty and turns on with a single
        // character.
        assertFalse(publish.isEnabled());
        ((EditText) discuss.findViewById(R.id.content_input)).setText("好");
        assertTrue(publish.isEnabled());
        publish.performClick();
        // With no user logged in, publishing opens the login screen instead of sending.
        assertTrue(TestHost.nextStartedActivity() instanceof LoginActivity);
    }

    @Test
    public void buyingATicketCreatesAnOrderAndOpensThePayScreen() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        ScenicSpotTicketBuyActivity buy = buyFirstTicketOf("1");
        fill(buy, "张三", "13900139000");
        ((EditText) buy.findViewById(R.id.coin_current_use)).setText("30");
        assertEquals("￥27.00", TestHost.text(buy, R.id.total_money));
        buy.findViewById(R.id.btn_commit).performClick();
        Intent pay = TestHost.startedIntent();
        // Committing creates the order and starts the default pay screen, passing the order's sn
        // and the amount "27.0". The stored order keeps the price as "27.00", orderType 3 and the
        // spot's name.
        assertEquals(DefaultPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONArray orders = server.store.getJSONArray("oldOrders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals(order.getString("sn"), pay.getStringExtra("sn"));
        assertEquals("27.0", pay.getStringExtra("amount"));
        assertEquals(3, order.getIntValue("orderType"));
        assertEquals("甲秀楼", order.getString("scenicAreaName"));
        assertEquals("27.00", order.getString("price"));
        // The coins used are taken from member 1001 when the order is created, leaving a youbi
        // balance of 90.
        assertEquals(90, server.store.getJSONObject("old").getJSONObject("members").getJSONObject("1001").getIntValue("youbi"));
        // paid, the app goes to the person centre's orders
        shadowOf(buy).receiveResult(pay, Activity.RESULT_OK, null);
        // The application returns started screens newest first, so the order list, started last,
        // is taken before the main screen.
        Intent orderList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cn.rennetia.youxiang.ui.person.v.PersonOrderActivity.class.getName(), orderList.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The main screen receives radio5 in its data extra, which opens it on the person tab.
        assertEquals(R.id.radio5, home.getIntExtra("data", 0));
    }

    @Test
    public void coinsBeyondWhatTheTicketNowAllowsAreRefused() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        ScenicSpotTicketBuyActivity buy = buyFirstTicketOf("1");
        fill(buy, "张三", "13900139000");
        ((EditText) buy.findViewById(R.id.coin_current_use)).setText("80");
        // the screen keeps the coins within the ticket's limit of 50
        assertEquals("50", ((EditText) buy.findViewById(R.id.coin_current_use)).getText().toString());
        // meanwhile the ticket allows fewer coins
        server.store.getJSONObject("oldSpot").getJSONObject("tickets").getJSONObject("t11").put("maxNumber", 20);
        // The store's order count is taken before commit. A refused commit must leave it
        // unchanged.
        int before = server.store.getJSONArray("oldOrders").size();
        buy.findViewById(R.id.btn_commit).performClick();
        // The server's limit was lowered to 20 after the screen had capped the input at 50.
        // Committing 50 coins is therefore refused with this resource string as the toast.
        String refusal = buy.getString(R.string.error_coin_deducion_exceeding_maximum_range);
        TestHost.waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.store.getJSONArray("oldOrders").size());
    }

    // ---- helpers

    /** The detail of a spot opened as the list opens it, once its answer is shown. */
    private static ScenicSpotDetailActivity detail(String id) throws Exception {
        return detail(id, "甲秀楼");
    }

    /**
     * Every spot is opened with the same cover image path. The method returns only once the spot's
     * name is shown, which marks the server's answer as displayed.
     */
    private static ScenicSpotDetailActivity detail(String id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicSpotDetailActivity.class);
        intent.putExtra("scenic_spot_id", id);
        intent.putExtra("coverImage", "/spot/jiaxiulou.png");
        ScenicSpotDetailActivity detail = Robolectric.buildActivity(ScenicSpotDetailActivity.class, intent).setup().get();
        TestHost.waitFor(() -> name.equals(TestHost.text(detail, R.id.scenic_spot_name)));
        return detail;
    }

    private static ScenicSpotDiscussActivity discussions(String spotId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicSpotDiscussActivity.class);
        intent.putExtra(ScenicSpotDiscussActivity.PARAM_SCENIC_SPOT_ID, spotId);
        // The spot id goes in under the activity's own PARAM_SCENIC_SPOT_ID key. No login is done
        // here; tests that need a user log in first.
        return Robolectric.buildActivity(ScenicSpotDiscussActivity.class, intent).setup().get();
    }

    /** From the detail's "all tickets" to the ticket list, and its first ticket's buy button. */
    private static ScenicSpotTicketBuyActivity buyFirstTicketOf(String spotId) throws Exception {
        ScenicSpotDetailActivity detail = detail(spotId);
        // The all-tickets button becomes shown only after the tickets load. isShown also requires
        // every ancestor to be visible.
        TestHost.waitFor(() -> detail.findViewById(R.id.btn_all_ticket).isShown());
        detail.findViewById(R.id.btn_all_ticket).performClick();
        ScenicSpotTicketActivity tickets = (ScenicSpotTicketActivity) TestHost.nextStartedActivity();
        RecyclerView list = tickets.findViewById(R.id.list_recycler_view);
        // Spot 1 lists two tickets. The first row's buy button opens the order form for 成人票.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_buy).performClick();
        ScenicSpotTicketBuyActivity buy = (ScenicSpotTicketBuyActivity) TestHost.nextStartedActivity();
        TestHost.waitFor(() -> "成人票".equals(TestHost.text(buy, R.id.ticket_name)));
        return buy;
    }

    /** The visitor's name and phone, typed in the info screens the order form opens. */
    private static void fill(ScenicSpotTicketBuyActivity buy, String name, String phone) throws Exception {
        // Each info button opens an edit screen. typeInfo types the value there and returns it, so
        // the name must be filled before the phone.
        buy.findViewById(R.id.btn_ticket_order_user).performClick();
        typeInfo(buy, name);
        buy.findViewById(R.id.btn_ticket_order_phone).performClick();
        typeInfo(buy, phone);
    }

    /**
     * The edit screen is taken from TestHost's started list. Its complete button is found by its
     * text because it has no id. Its result is then handed back to the caller by hand.
     */
    private static void typeInfo(Activity caller, String value) throws Exception {
        Activity edit = TestHost.nextStartedActivity();
        ((EditText) edit.findViewById(R.id.et_share_content)).setText(value);
        withText(edit.getWindow().getDecorView(), edit.getString(R.string.complete)).performClick();
        shadowOf(caller).receiveResult(new Intent(caller, edit.getClass()), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The view in the tree showing the text (the toolbar's send button is added without an id). */
    private static View withText(View root, String text) {
        // Searches depth first, parent before children. The first TextView whose text matches is
        // returned, or null if none in the tree matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertAt(double lat, double lon, LatLng at) {
        // Latitude and longitude are each compared within 1e-9 degrees.
        assertEquals(lat, at.latitude, 1e-9);
        assertEquals(lon, at.longitude, 1e-9);
    }

    private static String title(RecyclerView list, int position) {
        // A row that is not laid out has no view holder. The list is scrolled to the position and
        // the looper run briefly before the holder is read.
        list.scrollToPosition(position);
        TestHost.runFor(10);
        return ((ImageW32StyleViewHolder) list.findViewHolderForAdapterPosition(position)).getItemTitle().getText().toString();
    }

    private static String rowText(RecyclerView list, int position) {
        // The looper runs first so newly added rows are laid out. The list is not scrolled, so
        // only rows already on screen can be read.
        TestHost.runFor(10);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.discuss)).getText().toString();
    }

    /** The one tab fragment on screen. */
    private static Fragment shown(MainActivity main) {
        // The tab switch commits its fragment change asynchronously. After 100 ms the first
        // visible fragment is returned, or the test fails if none is visible.
        TestHost.runFor(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }
}
