/*
 * Drives the app's scenic, ticket, payment, city, weather and news screens under Robolectric
 * against the server from TestHost, checking both what the screens show and what the server's JSON
 * store holds afterwards. The @Before step sets the amap.* system properties, starts
 * LocationHelper and records how long each KEPT list is. The @After step clears those properties,
 * removes the spots the test appended and trims each KEPT list back to its recorded length. Tests
 * reach screens the way a user does, through helpers such as fromHome, hotSpot and
 * buyAdultTicketOfJiaxiulou, and poll with waitFor until the answers show. Lists are laid out at a
 * fixed 480-pixel width so that rowOf can find rows by their text.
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
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.map3d.ui.v.NavigationActivity;
import cn.rennetia.youxiang.map3d.ui.v.ScenicMapActivity;
import cn.rennetia.youxiang.map3d.widget.VoicePopup;
import cn.rennetia.youxiang.model.PositioningRegionBean;
import cn.rennetia.youxiang.ui.commentwebview.v.CommentWebViewActivity;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.scenic.v.CommentsListActivity;
import cn.rennetia.youxiang.ui.scenic.v.ConfirmBuyTicketsActivity;
import cn.rennetia.youxiang.ui.scenic.v.DrawerActivity;
import cn.rennetia.youxiang.ui.scenic.v.ScenicDetailActivity;
import cn.rennetia.youxiang.ui.selectcity.v.SelectCity;
import cn.rennetia.youxiang.view.SideLetterBar;
import cn.rennetia.youxiang.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import cn.rennetia.youxiang.map3d.helper.LocationHelper;
import cn.rennetia.youxiang.map3d.helper.NavigationHelper;
import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.fragment.v.HomeFragment;
import cn.rennetia.youxiang.ui.main.v.MainActivity;
import cn.rennetia.youxiang.ui.scenic.v.ScenicActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Scenic spots, tickets, payment, cities, weather and news, from the Home tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScenicTest {

    /**
     * Server shared through TestHost.server(); its store is a JSON object whose arrays ("spots",
     * "comments", "orders" and others) the tests read and change directly.
     */
    private StandInServer server;
    private Application app;
    /**
     * Spot objects a test appended to the store's "spots" array; restore hands them to removeAll,
     * which matches by equals, so exactly these copies leave the array.
     */
    private final List<Object> added = new ArrayList<>();
    /** What the store's lists held before the test: the test's comments, orders and collections go again after it. */
    private final Map<String, Integer> sizes = new HashMap<>();

    /**
     * The four amap.* properties are set before LocationHelper.init and start are called, so they
     * are in place when the helper starts: latitude 26.65, longitude 106.63, city 贵阳市, city code
     * 0851.
     */
    @Before
    public void locateInGuiyang() throws Exception {
        server = TestHost.server();
        app = RuntimeEnvironment.getApplication();
        System.setProperty("amap.lat", "26.65");
        System.setProperty("amap.lon", "106.63");
        System.setProperty("amap.city", "贵阳市");
        System.setProperty("amap.citycode", "0851");
        LocationHelper.getInstance().init(app);
        LocationHelper.getInstance().start();
        // A list missing from the store is recorded as 0, so restore has a bound for every key in
        // KEPT.
        for (String key : KEPT) {
            sizes.put(key, server.store.getJSONArray(key) == null ? 0 : server.store.getJSONArray(key).size());
        }
    }

    @After
    public void restore() throws Exception {
        // answers still on their way reach this test's screens, not the next test's
        for (int i = 0; i < 10; i++) {
            // Ten rounds, each a TestHost.runFor(50) followed by a real 20 ms sleep, give work
            // finishing on other threads wall time to post back before the properties and the
            // store are reset below.
            TestHost.runFor(50);
            Thread.sleep(20);
        }
        // Clears exactly the four properties set in locateInGuiyang, so a later test starts
        // without a fixed location.
        for (String key : new String[]{"amap.lat", "amap.lon", "amap.city", "amap.citycode"}) {
            System.clearProperty(key);
        }
        // Spots are undone by identity of content rather than by count, because "spots" is not in
        // KEPT.
        server.store.getJSONArray("spots").removeAll(added);
        for (String key : KEPT) {
            JSONArray list = server.store.getJSONArray(key);
            // Only entries appended past the recorded length go, removed from the end: if
            // "comments" held n entries before and the test added two, the loop removes the last
            // two and stops at n. Entries a test edited in place stay edited.
            while (list != null && list.size() > sizes.get(key)) {
                list.remove(list.size() - 1);
            }
        }
    }

    /**
     * Store lists whose growth during a test is undone by restore; "spots" is handled apart,
     * through added.
     */
    private static final String[] KEPT = {"comments", "replies", "orders", "collections"};

    // ---- scenic list

    @Test
    public void scenicListShowsNearestFirstLoadsMoreAndSearchesByName() throws Exception {
        // eight more spots far away, so the list has a second page
        for (int i = 0; i < 8; i++) {
            // Each copy clones the fifth seeded spot, so it keeps all that spot's fields and gets
            // only a new id and name; the cast is needed because fastjson's JSONObject.clone
            // returns Object.
            JSONObject far = (JSONObject) server.store.getJSONArray("spots").getJSONObject(4).clone();
            far.put("id", "far" + i);
            far.put("name", "远方景区" + i);
            added.add(far);
        }
        // The copies go into the store in one addAll, and before the screen opens, so the first
        // request already sees them.
        server.store.getJSONArray("spots").addAll(added);
        ScenicActivity list = (ScenicActivity) fromHome(R.id.scenic_layout);
        // Ten rows is the first page; the second loadMore below brings the count to 13, the five
        // spots the Home tab's hot list also shows plus the eight copies.
        waitFor(() -> list.recycleview.getAdapter().getItemCount() == 10);
        List<String> rows = TestHost.texts(laidOut(list.recycleview));
        // nearest first from the city centre
        assertTrue(rows.toString(), rows.indexOf("黔灵山公园") < rows.indexOf("甲秀楼"));
        assertTrue(rows.toString(), rows.indexOf("甲秀楼") < rows.indexOf("青岩古镇"));
        // The nearest spot's distance is shown in kilometres with two decimals and the 千米 unit.
        assertTrue(rows.toString(), rows.contains("8.76千米"));
        loadMore(list.refresh_layout);
        waitFor(() -> list.recycleview.getAdapter().getItemCount() == 13);
        // A third page has nothing left, which the screen reports with the no_more_data toast
        // rather than an empty page.
        loadMore(list.refresh_layout);
        TestHost.runFor(100);
        assertEquals(app.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());

        list.search_edt.setText("黄果树");
        // the field the user typed in has the focus
        assertTrue(list.search_edt.requestFocus());
        // The shadow activity is told the focus as well, for code that asks the activity for its
        // current focus rather than asking the field.
        shadowOf(list).setCurrentFocus(list.search_edt);
        // Only the ACTION_DOWN of Enter is sent; it is what starts the search by name here.
        list.search_edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.recycleview.getAdapter().getItemCount() == 1);
        assertTrue(TestHost.texts(laidOut(list.recycleview)).contains("黄果树瀑布"));
        // a search answers no distance: the recycled row shows none, not the nearest spot's
        assertFalse(TestHost.texts(laidOut(list.recycleview)).toString().contains("千米"));
        // The toast is checked right after setText, with no Enter key, so the check on blank input
        // runs as the text changes; two spaces count as blank.
        list.search_edt.setText("  ");
        assertEquals("输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    // ---- scenic detail

    @Test
    public void scenicDetailShowsImagesIntroGradeDistanceAndTopComments() throws Exception {
        // Row 1 of the hot list is its second row, 甲秀楼 in the seeded data.
        Activity detail = hotSpot(1);
        assertEquals("甲秀楼", TestHost.text(detail, R.id.title_tv));
        assertEquals("距你11.71km", TestHost.text(detail, R.id.distance_tv));
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Both the pager's adapter and the comment count are waited for, since they arrive in
        // separate answers; the title shows the total of 12 comments in the store for this spot.
        waitFor(() -> pager.getAdapter() != null && "精彩点评（12）".equals(TestHost.text(detail, R.id.all_comment_tv)));
        // the cover and the two images of the spot, turning every three seconds
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", TestHost.text(detail, R.id.page_tv));
        // 3100 ms is just past one three-second turn, so the pager should have moved from item 0
        // to item 1 and no further.
        TestHost.runFor(3100);
        assertEquals(1, pager.getCurrentItem());
        // getCreatedFromResId tells which drawable resource the ImageView was given, here the
        // star_04 grade image.
        assertEquals(R.drawable.star_04, shadowOf(((ImageView) detail.findViewById(R.id.tags_image)).getDrawable()).getCreatedFromResId());
        // The intro is checked through the last loadDataWithBaseURL call the WebView received.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("甲秀楼始建于明代"));
        RecyclerView top = detail.findViewById(R.id.won_review_recl);
        waitFor(() -> top.getAdapter().getItemCount() > 0);
        List<String> comments = TestHost.texts(laidOut(top));
        assertTrue(comments.toString(), comments.contains("带孩子来玩很开心"));
    }

    @Test
    public void aCommentAndAReplyOnTheSpotAreStored() throws Exception {
        // Logging in first lets the send below post the comment instead of opening the login
        // screen.
        login();
        Activity detail = hotSpot(1);
        RecyclerView top = detail.findViewById(R.id.won_review_recl);
        waitFor(() -> top.getAdapter().getItemCount() > 0);
        ((ScenicDetailActivity) detail).comment_layout.performClick();
        send("值得再来一次");
        waitFor(() -> TestHost.texts(laidOut(top)).contains("值得再来一次"));
        // last() gives the entry appended most recently, which is the comment just sent.
        JSONObject comment = last("comments");
        assertEquals("1", comment.getString("objectId"));
        assertEquals("0", comment.getString("objectType"));
        // The stored userId is the one login() sets, 1001.
        assertEquals("1001", comment.getString("userId"));
        // a reply to the traveller 1002's comment
        laidOut(top);
        rowOf(top, "带孩子来玩很开心").performClick();
        send("谢谢分享");
        // A reply shows under its comment prefixed with a colon, as ":谢谢分享".
        waitFor(() -> TestHost.texts(laidOut(top)).contains(":谢谢分享"));
        assertEquals("谢谢分享", last("replies").getString("content"));
    }

    @Test
    public void commentingNeedsALogin() throws Exception {
        Activity detail = hotSpot(1);
        int before = server.store.getJSONArray("comments").size();
        ((ScenicDetailActivity) detail).comment_layout.performClick();
        // Cleared after the popup has opened, so the next started activity is the one send causes.
        shadowOf(app).clearNextStartedActivities();
        send("没登录");
        assertTrue(TestHost.nextStartedActivity() instanceof LoginActivity);
        // The comments list keeps its length: nothing was posted without a session.
        assertEquals(before, server.store.getJSONArray("comments").size());
    }

    @Test
    public void collectingAndUncollectingTheSpot() throws Exception {
        login();
        Activity detail = hotSpot(1);
        ImageView collect = detail.findViewById(R.id.img_right_titleR);
        // collection("1") below looks for member 1001's entry on object "1" with objectType "0".
        collect.performClick();
        waitFor(() -> collection("1") != null);
        assertEquals("2", collection("1").getString("category"));
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.nav_icon_attention_selected);
        // opened again, the spot shows as collected; uncollecting asks first
        Activity again = hotSpot(1);
        ImageView collected = again.findViewById(R.id.img_right_titleR);
        waitFor(() -> shadowOf(collected.getDrawable()).getCreatedFromResId() == R.drawable.nav_icon_attention_selected);
        collected.performClick();
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        assertEquals("确定不再收藏了吗？", TestHost.text(confirm.getContentView(), R.id.focus_tv));
        // In this confirm popup left_tv is the button that goes ahead with uncollecting.
        confirm.getContentView().findViewById(R.id.left_tv).performClick();
        waitFor(() -> collection("1") == null);
        waitFor(() -> shadowOf(collected.getDrawable()).getCreatedFromResId() == R.drawable.nav_icon_attention_default);
    }

    @Test
    public void sharingAnswersAnErrorAndNavigationIsNotAvailable() throws Exception {
        Activity detail = hotSpot(1);
        // The share dialog field is set once the detail has loaded; tapping share before that
        // would show nothing.
        waitFor(() -> ReflectionHelpers.getField(detail, "shareDialog") != null);
        detail.findViewById(R.id.img_right_title).performClick();
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.btn_share_wechat).performClick();
        TestHost.runFor(200);
        // The toast only has to start with 失败, since the rest of the message is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("失败"));
        // the navigation service answers that it is not available: no route screen opens
        NavigationHelper.instance = null;
        shadowOf(app).clearNextStartedActivities();
        detail.findViewById(R.id.navi_img).performClick();
        TestHost.runFor(500);
        assertNotNull(NavigationHelper.instance);
        // No activity was started and the detail stays open, so the unavailable answer is handled
        // on the detail screen itself.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theSpotMapShowsTheSightsWithTheirIntroduction() throws Exception {
        Activity detail = hotSpot(1);
        // The detail's errorMessage field must hold text before the map entry is tapped; until
        // then the tap is not made.
        waitFor(() -> !((String) ReflectionHelpers.getField(detail, "errorMessage")).isEmpty());
        shadowOf(app).clearNextStartedActivities();
        detail.findViewById(R.id.zan_layout).performClick();
        ScenicMapActivity map = (ScenicMapActivity) TestHost.nextStartedActivity();
        AMap aMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // The markers are read from the map object's markers field by reflection; three are
        // expected for this spot.
        List<Marker> markers = ReflectionHelpers.getField(aMap, "markers");
        assertEquals(3, markers.size());
        // The first marker's latitude is compared within 1e-6 degrees.
        assertEquals(26.5755, markers.get(0).getPosition().latitude, 1e-6);
        // The marker tap is delivered by calling the listener method on the activity directly.
        map.onMarkerClick(markers.get(1));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView intro = popup.getContentView().findViewById(R.id.webview);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("浮玉桥"));
        // the audio introduction plays from the data server
        String audio = "http://data.tourapp.example/upload/audio/fuyuqiao.mp3";
        // The media info gives the audio URL a duration of 95400 ms, which the popup shows as 95",
        // whole seconds only.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(95400, 0));
        popup.getContentView().findViewById(R.id.voice_layout).performClick();
        TestHost.runFor(100);
        // The popup's player is read from the map activity's voicePopup field to check that
        // playback started.
        VoicePopup voice = ReflectionHelpers.getField(map, "voicePopup");
        assertTrue(voice.getMediaPlayer().isPlaying());
        assertEquals("95\"", ((TextView) popup.getContentView().findViewById(R.id.minu_txt)).getText().toString());
    }

    // ---- tickets, purchase and payment

    @Test
    public void theSpotsTicketsAndATicketsNotice() throws Exception {
        Activity tickets = ticketsOf(hotSpot(1));
        RecyclerView list = tickets.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = TestHost.texts(laidOut(list));
        // Each ticket row shows its type, its provider and its price with two decimals.
        assertTrue(rows.toString(), rows.contains("门票类型：学生票") && rows.contains("提供商：游享自营") && rows.contains("15.00"));
        // a row keeps its own layout params: it fills the list's width
        assertEquals(480, list.getChildAt(0).getWidth());
        shadowOf(app).clearNextStartedActivities();
        // The tap goes to the notice text inside the row, not to the row itself.
        rowOf(list, "门票类型：学生票").findViewById(R.id.ticket_information_tv).performClick();
        Activity notice = TestHost.nextStartedActivity();
        WebView page = notice.findViewById(R.id.webView);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("凭有效学生证购买"));
        // The notice's title joins the spot's name, the ticket type and 须知.
        assertEquals("甲秀楼学生票须知", TestHost.text(notice, R.id.txt_center_title));
    }

    @Test
    public void buyingTicketsForTwoTravellersCreatesAnUnpaidOrder() throws Exception {
        login();
        Activity buy = buyAdultTicketOfJiaxiulou();
        RecyclerView travellers = buy.findViewById(R.id.recycleview);
        // Three travellers are listed and the adult ticket's unit price is 30.00 before anyone is
        // chosen.
        waitFor(() -> travellers.getAdapter().getItemCount() == 3 && "30.00".equals(TestHost.text(buy, R.id.price_tv)));
        laidOut(travellers);
        rowOf(travellers, "张三").findViewById(R.id.select_img).performClick();
        // Selecting one traveller sets the total to one ticket: 1 × 30.00 = 30.00; the second
        // selection gives 2 × 30.00 = 60.00.
        waitFor(() -> "30.00".equals(TestHost.text(buy, R.id.total_price)));
        rowOf(travellers, "李四").findViewById(R.id.select_img).performClick();
        waitFor(() -> "60.00".equals(TestHost.text(buy, R.id.total_price)));
        // the ticket's notice
        shadowOf(app).clearNextStartedActivities();
        // The purchase screen has its own notice link; its title names the adult ticket.
        buy.findViewById(R.id.ticket_information_tv).performClick();
        Activity notice = TestHost.nextStartedActivity();
        waitFor(() -> "甲秀楼成人票须知".equals(TestHost.text(notice, R.id.txt_center_title)));
        shadowOf(app).clearNextStartedActivities();
        buy.findViewById(R.id.confirm_buy_tv).performClick();
        Activity confirm = TestHost.nextStartedActivity();
        assertTrue(confirm instanceof ConfirmBuyTicketsActivity);
        assertEquals("60.00", TestHost.text(confirm, R.id.price_tv));
        assertEquals("X2", TestHost.text(confirm, R.id.tickets_num_tv));
        // Confirming stores the order before the payment screen is checked against it.
        JSONObject order = last("orders");
        assertEquals("1001", order.getString("userId"));
        assertEquals("t11", order.getString("ticketId"));
        // The order lists the chosen travellers' ids joined by a comma, tr2 and tr3 for 张三 and 李四.
        assertEquals("tr2,tr3", order.getString("travellers"));
        // Status "0" is the state this test's name calls unpaid.
        assertEquals("0", order.getString("status"));
        assertEquals("60.00", order.getString("amount"));
    }

    @Test
    public void aPurchaseWithoutTravellersIsRefused() throws Exception {
        login();
        Activity buy = buyAdultTicketOfJiaxiulou();
        int orders = server.store.getJSONArray("orders").size();
        RecyclerView travellers = buy.findViewById(R.id.recycleview);
        waitFor(() -> travellers.getAdapter().getItemCount() == 3);
        shadowOf(app).clearNextStartedActivities();
        buy.findViewById(R.id.confirm_buy_tv).performClick();
        // Looper time, a real sleep, then looper time again give a late answer the chance to start
        // a screen or store an order before the two checks below.
        TestHost.runFor(1000);
        Thread.sleep(300);
        TestHost.runFor(500);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(orders, server.store.getJSONArray("orders").size());
    }

    @Test
    public void payingByAlipayOrWeChatLeavesTheOrderUnpaid() throws Exception {
        ConfirmBuyTicketsActivity confirm = orderAndConfirm();
        // The Alipay entry is the view named aplipay_layout.
        confirm.findViewById(R.id.aplipay_layout).performClick();
        // The payment SDK's answer without a stubbed result ends in this cancel toast.
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        confirm.findViewById(R.id.wechat_layout).performClick();
        // Before installWeChat is called, choosing WeChat only gives the install toast.
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // with WeChat installed, its unpaid answer comes back through the app's wxapi entry screen
        TestHost.installWeChat();
        shadowOf(app).clearNextStartedActivities();
        confirm.findViewById(R.id.wechat_layout).performClick();
        // The WeChat answer is delivered through the app's WXPayEntryActivity, started right after
        // the tap.
        assertTrue(TestHost.nextStartedActivity() instanceof WXPayEntryActivity);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // The order keeps status "0": a cancelled payment changes nothing in the store.
        assertEquals("0", last("orders").getString("status"));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aPaidWeChatAnswerOpensThePaymentSuccessPage() throws Exception {
        ConfirmBuyTicketsActivity confirm = orderAndConfirm();
        TestHost.installWeChat();
        // stubPaid is a static flag read by the WeChat API; the finally block clears it so later
        // tests see the unpaid answer again.
        WXAPIFactory.stubPaid = true;
        try {
            shadowOf(app).clearNextStartedActivities();
            confirm.findViewById(R.id.wechat_layout).performClick();
            assertTrue(TestHost.nextStartedActivity() instanceof WXPayEntryActivity);
            // The success page is the activity started after the WeChat entry screen.
            Activity drawer = TestHost.nextStartedActivity();
            assertTrue(drawer instanceof DrawerActivity);
            // On this page the order number view is orcer_num; here it must show the stored
            // order's orderId.
            assertEquals(last("orders").getString("orderId"), TestHost.text(drawer, R.id.orcer_num));
            assertEquals("￥60.00", TestHost.text(drawer, R.id.order_money));
        } finally {
            WXAPIFactory.stubPaid = false;
        }
    }

    @Test
    public void aPaidOrderShowsTheVoucherWithItsQrCode() throws Exception {
        ConfirmBuyTicketsActivity confirm = orderAndConfirm();
        JSONObject order = last("orders");
        // JSONObject(true) keeps keys in insertion order, so the result string lists them as they
        // were put.
        JSONObject paid = new JSONObject(true);
        // The answer names the stored order's orderSn and amount, so the app can tie the payment
        // to this order.
        paid.put("alipay_trade_app_pay_response", new JSONObject(true).fluentPut("out_trade_no", order.getString("orderSn"))
                .fluentPut("total_amount", order.getString("amount")).fluentPut("code", "10000"));
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", paid.toJSONString());
        answer.put("memo", "");
        // PayTask.stubResult is static and replaces the payment SDK's result map; it is cleared in
        // finally so it cannot leak into other tests.
        PayTask.stubResult = answer;
        try {
            shadowOf(app).clearNextStartedActivities();
            confirm.findViewById(R.id.aplipay_layout).performClick();
            // The success page is started for a result from the payment screen, so it is looked up
            // on that activity rather than on the application.
            Activity drawer = nextStartedFrom(confirm);
            assertEquals(order.getString("orderSn"), TestHost.text(drawer, R.id.orcer_num));
            assertEquals("￥60.00", TestHost.text(drawer, R.id.order_money));
            shadowOf(app).clearNextStartedActivities();
            drawer.findViewById(R.id.look_tickets).performClick();
            Activity voucher = TestHost.nextStartedActivity();
            // The voucher shows the order's useCode once its answer arrives; the QR image must
            // then have a drawable.
            waitFor(() -> TestHost.text(voucher, R.id.tickets_code_tv).contains(order.getString("useCode")));
            assertTrue(TestHost.text(voucher, R.id.order_num_tv).contains(order.getString("orderSn")));
            assertNotNull(((ImageView) voucher.findViewById(R.id.qr_code_img)).getDrawable());
        } finally {
            PayTask.stubResult = null;
        }
    }

    // ---- comments list

    @Test
    public void aCommentWhoseAuthorIsGoneShowsNoOtherAuthorsName() throws Exception {
        login();
        // A comment on spot "1" with objectType "0", written by userId 1999, the id of no one the
        // test logs in as; it is in the store before the detail opens, so the list fetches it.
        JSONObject gone = new JSONObject(true);
        gone.put("id", "sc-gone");
        gone.put("objectId", "1");
        gone.put("objectType", "0");
        gone.put("userId", "1999");
        gone.put("content", "作者已注销的评论");
        gone.put("images", "");
        gone.put("createDate", "2025-01-01 10:00:00");
        server.store.getJSONArray("comments").add(gone);
        Activity detail = hotSpot(1);
        shadowOf(app).clearNextStartedActivities();
        detail.findViewById(R.id.all_comment_tv).performClick();
        Activity all = TestHost.nextStartedActivity();
        ListView list = all.findViewById(R.id.recycleview);
        // The list is a ListView, so rowOf searches its laid-out children the same way as for a
        // RecyclerView.
        waitFor(() -> TestHost.texts(laidOut(list)).contains("作者已注销的评论"));
        // a new comment moves every row down one, so the rows are bound again to other comments
        ((CommentsListActivity) all).comment_layout.performClick();
        send("又来了一次");
        waitFor(() -> TestHost.texts(laidOut(list)).contains("又来了一次"));
        // After the rows are bound to other comments, this comment's name field is empty instead
        // of showing the name left from another comment.
        assertEquals("", TestHost.text(rowOf(list, "作者已注销的评论"), R.id.name_tv));
    }

    @Test
    public void theCommentsListPagesAndTakesACommentAndAReply() throws Exception {
        login();
        Activity detail = hotSpot(1);
        shadowOf(app).clearNextStartedActivities();
        detail.findViewById(R.id.all_comment_tv).performClick();
        Activity all = TestHost.nextStartedActivity();
        ListView list = all.findViewById(R.id.recycleview);
        // The first page holds 10 comments; the load below adds the last 2 of the spot's 12.
        waitFor(() -> list.getAdapter().getCount() == 10);
        loadMore(all.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getCount() == 12);
        // the input bar is opened and closed unsent; there is no more to load
        ((CommentsListActivity) all).comment_layout.performClick();
        // Dismissing the popup closes the input without sending anything.
        shadowOf(app).getLatestPopupWindow().dismiss();
        loadMore(all.findViewById(R.id.refresh_layout));
        // A third load finds nothing more: the no_more_data toast, and the count stays at 12.
        assertEquals(app.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getCount());
        ((CommentsListActivity) all).comment_layout.performClick();
        send("第十三条");
        // The store is watched, since the list reloads page 1 only after the answer.
        waitFor(() -> "第十三条".equals(last("comments").getString("content")));
        JSONObject mine = last("comments");
        assertEquals("0", mine.getString("objectType"));
        // page 1 again, newest first: the new comment is shown
        waitFor(() -> TestHost.texts(laidOut(list)).contains("第十三条"));
        // a reply from the list
        View row = rowOf(list, "带孩子来玩很开心");
        // contact_tv in a comment row opens the input for a reply to that comment.
        row.findViewById(R.id.contact_tv).performClick();
        send("同感");
        waitFor(() -> "同感".equals(last("replies").getString("content")));
        waitFor(() -> TestHost.texts(laidOut(list)).contains(":同感"));
        // one's own reply is not answered
        rowOf(rowOf(list, ":同感").findViewById(R.id.reply_recl), ":同感").performClick();
        assertEquals(app.getString(R.string.toast_comment_not_self), ShadowToast.getTextOfLatestToast());
    }

    // ---- cities

    @Test
    public void theCityPickerReturnsTheChosenCityToTheHomeTabWhichLoadsIt() throws Exception {
        startMain();
        shadowOf(app).clearNextStartedActivities();
        HomeFragment.getInstance().getView().findViewById(R.id.local_tv).performClick();
        // startedForResult builds the picker from the intent the Home tab sent.
        SelectCity picker = (SelectCity) startedForResult();
        waitFor(() -> picker.hotCityRecl.getAdapter().getItemCount() == 5);
        ListView regions = picker.findViewById(R.id.region_recl);
        assertEquals("贵阳市", ((TextView) picker.findViewById(R.id.current_city_tv)).getText().toString());
        // the lettered list: 安顺 (A) first, 北京 (B) next; the side bar jumps to a letter
        List<String> names = new ArrayList<>();
        // Position 0 is skipped; the names from position 1 on are the lettered regions.
        for (int i = 1; i < regions.getAdapter().getCount(); i++) {
            names.add(((PositioningRegionBean) regions.getAdapter().getItem(i)).getName());
        }
        assertEquals("[安顺, 北京, 成都, 贵阳, 杭州, 上海, 遵义]", names.toString());
        SideLetterBar bar = ReflectionHelpers.getField(picker, "letter_tv");
        ((SideLetterBar.OnLetterChangedListener) ReflectionHelpers.getField(bar, "onLetterChangedListener")).onLetterChanged("H");
        // H lands on 杭州: counting from 1, 安顺 1, 北京 2, 成都 3, 贵阳 4, 杭州 5.
        assertEquals(5, regions.getSelectedItemPosition());
        laidOut(picker.hotCityRecl);
        rowOf(picker.hotCityRecl, "北京").performClick();
        waitFor(picker::isFinishing);
        // The picker finishes with result code 209 and the chosen city in the result intent's
        // extras.
        assertEquals(209, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("010", result.getStringExtra("cityCode"));
        assertEquals("39.9042", result.getStringExtra("latitude"));
        assertEquals("116.4074,39.9042", result.getStringExtra("location"));
        // The picker was built apart from the main activity, so its result is handed to the
        // fragment directly, with request code 208 and result code 209.
        HomeFragment.getInstance().onActivityResult(208, 209, result);
        View home = HomeFragment.getInstance().getView();
        waitFor(() -> TestHost.texts(home).contains("·故宫博物院延长开放时间"));
        // The Home tab shows the picked city's name followed by a space.
        assertEquals("北京 ", ((TextView) home.findViewById(R.id.local_tv)).getText().toString());
        // the next visit lists the choice under history
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.local_tv).performClick();
        SelectCity again = (SelectCity) startedForResult();
        // The history list, shown again on the next visit, holds 北京, and the current city now
        // reads 北京.
        assertEquals(View.VISIBLE, again.historyCityRecl.getVisibility());
        assertEquals("[北京]", TestHost.texts(laidOut(again.historyCityRecl)).toString());
        assertEquals("北京", ((TextView) again.findViewById(R.id.current_city_tv)).getText().toString());
    }

    @Test
    public void aCityPickedOnTheHomeTabBringsThatCitysWeather() throws Exception {
        startMain();
        TextView weather = HomeFragment.getInstance().getView().findViewById(R.id.weather_tv);
        // The located city's weather arrives first; after the pick the same view shows the picked
        // city's value.
        waitFor(() -> "18".equals(weather.getText().toString()));
        Intent picked = new Intent().putExtra("cityName", "北京").putExtra("cityCode", "010")
                .putExtra("location", "116.4074,39.9042").putExtra("latitude", "39.9042").putExtra("longitude", "116.4074");
        HomeFragment.getInstance().onActivityResult(208, 209, picked);
        waitFor(() -> "5".equals(weather.getText().toString()));
    }

    @Test
    public void aCityPickedWhileTheHomeTabHasNoCityKeepsTheEarlierHistory() throws Exception {
        SharedPreferences history = app.getSharedPreferences("tempHistory", Context.MODE_PRIVATE);
        // commit writes synchronously, so the history is stored before the picker reads it.
        history.edit().putString("temp_his", "[\"遵义\",\"安顺\"]").commit();
        // the Home tab, not located yet, opens the picker with an empty name
        Bundle bundle = new Bundle();
        bundle.putString("name", "");
        bundle.putString("areaCode", "");
        SelectCity picker = Robolectric.buildActivity(SelectCity.class, new Intent(app, SelectCity.class).putExtra("bundle", bundle)).setup().get();
        waitFor(() -> picker.hotCityRecl.getAdapter().getItemCount() == 5);
        laidOut(picker.hotCityRecl);
        rowOf(picker.hotCityRecl, "北京").performClick();
        waitFor(picker::isFinishing);
        // The pick is appended after the two seeded names, so the earlier history is kept as it
        // was.
        assertEquals("[\"遵义\",\"安顺\",\"北京\"]", history.getString("temp_his", ""));
    }

    @Test
    public void theGroupedCityListReturnsTheCityToPersonalInfo() throws Exception {
        // The city list is opened through its ARouter path instead of a direct intent.
        RouterUtils.navigate("/app/CityListActivity");
        Activity cities = TestHost.nextStartedActivity();
        ListView list = cities.findViewById(R.id.lv_city_list);
        // More than seven rows means the letter headers are listed along with the seven cities.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 7);
        laidOut(list);
        List<String> names = TestHost.texts(list);
        // In the grouped list 安顺 comes before 遵义.
        assertTrue(names.toString(), names.indexOf("安顺") < names.indexOf("遵义"));
        // The tap goes to rlayout_item inside the row, which finishes the screen with result code
        // 108.
        rowOf(list, "遵义").findViewById(R.id.rlayout_item).performClick();
        assertTrue(cities.isFinishing());
        assertEquals(108, shadowOf(cities).getResultCode());
        assertEquals("0852", shadowOf(cities).getResultIntent().getStringExtra("cityCode"));
        assertEquals("遵义", shadowOf(cities).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void theGroupedCityListsLetterBarWaitsForCitiesAndJumpsPastItsHeader() throws Exception {
        // no cities answered: a touched letter has nothing to jump to
        JSONArray all = server.store.getJSONArray("cities");
        // An empty list makes the city request answer no cities.
        server.store.put("cities", new JSONArray());
        RouterUtils.navigate("/app/CityListActivity");
        Activity none = TestHost.nextStartedActivity();
        TestHost.runFor(500);
        SideLetterBar.OnLetterChangedListener touch = ReflectionHelpers.getField(none.findViewById(R.id.city_location_navigation), "onLetterChangedListener");
        // This touch has nothing to jump to; the test goes on only if the call returns without
        // throwing.
        touch.onLetterChanged("Z");
        // The full list goes back before the second screen opens, and stays for later tests.
        server.store.put("cities", all);
        RouterUtils.navigate("/app/CityListActivity");
        Activity cities = TestHost.nextStartedActivity();
        ListView list = cities.findViewById(R.id.lv_city_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 7);
        laidOut(list);
        touch = ReflectionHelpers.getField(cities.findViewById(R.id.city_location_navigation), "onLetterChangedListener");
        touch.onLetterChanged("Z");
        // A fresh row is built for the selected position, since that position may lie outside the
        // laid-out rows; it must be 遵义, not its letter header.
        View row = list.getAdapter().getView(list.getSelectedItemPosition(), null, list);
        assertEquals("遵义", ((TextView) row.findViewById(R.id.item_city_name)).getText().toString());
    }

    @Test
    public void cityImagesByCategoryWithTheirGridAndPager() throws Exception {
        Activity impression = fromHome(R.id.banner_iv);
        RecyclerView categories = impression.findViewById(R.id.recycleview);
        // Two categories, each row showing its name and its image count, 12张 and 4张.
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        List<String> shown = TestHost.texts(laidOut(categories));
        assertTrue(shown.toString(), shown.contains("城市风光") && shown.contains("12张") && shown.contains("特色美食") && shown.contains("4张"));
        shadowOf(app).clearNextStartedActivities();
        rowOf(categories, "城市风光").findViewById(R.id.more_tv).performClick();
        Activity more = TestHost.nextStartedActivity();
        RecyclerView grid = more.findViewById(R.id.recycleview);
        // The grid's first page holds 10 images; loading more brings all 12.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        loadMore(more.findViewById(R.id.refresh_layout));
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        laidOut(grid);
        // The fifth cell is tapped; the preview pager then holds all 12 images and opens at item
        // 4.
        grid.getChildAt(4).performClick();
        PopupWindow pager = shadowOf(app).getLatestPopupWindow();
        assertTrue(pager.isShowing());
        assertEquals(12, ((ViewPager) pager.getContentView().findViewById(R.id.preview_view_pager)).getAdapter().getCount());
        assertEquals(4, ((ViewPager) pager.getContentView().findViewById(R.id.preview_view_pager)).getCurrentItem());
    }

    @Test
    public void theWeatherShowsNowTheNextHoursAndTheWeek() throws Exception {
        Activity weather = fromHome(R.id.weather_layout);
        waitFor(() -> "18°".equals(TestHost.text(weather, R.id.degree_tv)));
        assertEquals("多云", TestHost.text(weather, R.id.weather_des));
        assertEquals("12~22°", TestHost.text(weather, R.id.degree_interval_tv));
        // The icon for the current weather is h_1 in this data.
        assertEquals(R.drawable.h_1, shadowOf(((ImageView) weather.findViewById(R.id.weather_iv)).getDrawable()).getCreatedFromResId());
        RecyclerView hours = weather.findViewById(R.id.future_tw_h_rv);
        RecyclerView week = weather.findViewById(R.id.future_seven_date_rv);
        // 24 hourly items and 7 daily items are set as soon as the current weather shows, with no
        // further wait.
        assertEquals(24, hours.getAdapter().getItemCount());
        assertEquals(7, week.getAdapter().getItemCount());
        List<String> days = TestHost.texts(laidOut(week));
        assertEquals("今天", days.get(0));
        // The second text in the week list is today's date from the device clock in MM月dd日 form,
        // so the check holds on any day the test runs.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date()), days.get(1));
        assertTrue(TestHost.texts(laidOut(hours)).contains("现在"));
    }

    @Test
    public void theNavigationScreenOpensByItsRoute() throws Exception {
        // The route string alone has to start NavigationActivity.
        RouterUtils.navigate("/map/NavigationActivity");
        assertTrue(TestHost.nextStartedActivity() instanceof NavigationActivity);
    }

    // ---- news, activities and videos

    @Test
    public void theCitysNewsWithCommentsActivitiesAndVideos() throws Exception {
        Activity taSay = fromHome(R.id.view_an);
        View news = taSay.findViewById(R.id.top_title_tv).getRootView();
        // The top story's title is the first thing awaited; it loads with the news page.
        waitFor(() -> "贵阳甲秀楼夜景灯光开放".equals(TestHost.text(taSay, R.id.top_title_tv)));
        shadowOf(app).clearNextStartedActivities();
        taSay.findViewById(R.id.top_image).performClick();
        Activity detail = TestHost.nextStartedActivity();
        WebView page = detail.findViewById(R.id.webview);
        // The detail's page and its comment count, one comment, come in separate answers, so both
        // are awaited.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null && "精彩评论（1）".equals(TestHost.text(detail, R.id.all_comment_tv)));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("贵阳甲秀楼夜景灯光开放"));
        RecyclerView comments = detail.findViewById(R.id.won_review_recl);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(TestHost.texts(laidOut(comments)).contains("今晚就去看"));

        taSay.findViewById(R.id.activity_tv).performClick();
        TestHost.runFor(300);
        // The activity tab and then the video tab are tapped, leaving the pager on page 2.
        taSay.findViewById(R.id.video_tv).performClick();
        TestHost.runFor(300);
        ViewPager pages = taSay.findViewById(R.id.view_pager);
        assertEquals(2, pages.getCurrentItem());
        // The video and activity lists are read from their page fragments through pageList.
        RecyclerView videos = pageList(taSay, 2);
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        RecyclerView acts = pageList(taSay, 1);
        waitFor(() -> acts.getAdapter().getItemCount() == 2);
        // One of the two activities is marked 已结束.
        assertTrue(TestHost.texts(laidOut(acts)).contains("已结束"));
        shadowOf(app).clearNextStartedActivities();
        acts.getChildAt(0).performClick();
        Activity act = TestHost.nextStartedActivity();
        WebView actPage = act.findViewById(R.id.webview);
        waitFor(() -> shadowOf(actPage).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(actPage).getLastLoadDataWithBaseURL().data.contains("每晚七点开演"));
        // The title bar shows the activity's name cut short with "....".
        assertEquals("甲秀楼灯光音....", TestHost.text(act, R.id.txt_center_title));
        laidOut(videos);
        shadowOf(app).clearNextStartedActivities();
        // A video row opens a detail with its own comment count and comments.
        rowOf(videos, "航拍贵阳甲秀楼夜景").performClick();
        Activity video = TestHost.nextStartedActivity();
        waitFor(() -> "精彩评论（1）".equals(TestHost.text(video, R.id.all_comment_tv)));
        RecyclerView videoComments = video.findViewById(R.id.won_review_recl);
        waitFor(() -> videoComments.getAdapter().getItemCount() == 1);
        assertTrue(TestHost.texts(laidOut(videoComments)).contains("航拍太美了"));
    }

    @Test
    public void aNewsItemWithoutPicturesLeavesTheCitysNewsShown() throws Exception {
        // A news item with no image fields is added to the first city's news before the screen
        // opens.
        server.store.getJSONArray("cities").getJSONObject(0).getJSONArray("news").add(new JSONObject(true)
                .fluentPut("id", "n9").fluentPut("title", "只有文字的新闻").fluentPut("publishDate", "2018-04-01 09:30:00").fluentPut("browseNum", 1));
        Activity taSay = fromHome(R.id.view_an);
        RecyclerView news = pageList(taSay, 0);
        waitFor(() -> news.getAdapter().getItemCount() == 3);
        // The top story stays the one with pictures, and the text-only item is listed below it,
        // three rows in all.
        assertEquals("贵阳甲秀楼夜景灯光开放", TestHost.text(taSay, R.id.top_title_tv));
        assertTrue(TestHost.texts(laidOut(news)).contains("只有文字的新闻"));
    }

    @Test
    public void aNewsCommentsPraiseIconGoesBackWhenItsRowShowsAnotherComment() throws Exception {
        login();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", "n1");
        bundle.putString("type", "news");
        bundle.putString("objectType", "1");
        // The news comment screen is built directly with the bundle the news list passes: newsId
        // n1, type news, objectType "1".
        CommentWebViewActivity news = Robolectric.buildActivity(CommentWebViewActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        RecyclerView comments = news.findViewById(R.id.won_review_recl);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        ImageView zan = rowOf((ViewGroup) laidOut(comments), "今晚就去看").findViewById(R.id.zan_img);
        zan.performClick();
        // Praising swaps the icon to icon_praise_selected once the answer arrives.
        waitFor(() -> shadowOf(zan.getDrawable()).getCreatedFromResId() == R.drawable.icon_praise_selected);
        // the newest comment comes first, so the praised row is bound again to it
        ((View) ReflectionHelpers.getField(news, "comment_layout")).performClick();
        send("我也想去");
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        ImageView newZan = rowOf((ViewGroup) laidOut(comments), "我也想去").findViewById(R.id.zan_img);
        // The new comment's row must show the default praise icon, not the selected one the row
        // showed before.
        assertEquals(R.drawable.icon_praise_default, shadowOf(newZan.getDrawable()).getCreatedFromResId());
    }

    // ---- helpers

    /** The main screen on the Home tab, then a tap on one of its entries, and the screen it opens. */
    private Activity fromHome(int entry) throws Exception {
        // The main activity is built and set up but not kept; 300 ms of looper time lets the Home
        // tab load before the tap.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.runFor(300);
        shadowOf(app).clearNextStartedActivities();
        HomeFragment.getInstance().getView().findViewById(entry).performClick();
        return TestHost.nextStartedActivity();
    }

    /** The Home tab's hot list, then a tap on one of its rows: the spot's detail. */
    private Activity hotSpot(int row) throws Exception {
        startMain();
        RecyclerView hot = HomeFragment.getInstance().getView().findViewById(R.id.hot_rv);
        // The hot list must hold five rows before laying it out, so getChildAt finds the row asked
        // for.
        waitFor(() -> hot.getAdapter().getItemCount() == 5);
        laidOut(hot);
        shadowOf(app).clearNextStartedActivities();
        // getChildAt indexes laid-out children, so row is a position on screen, 1 being the second
        // row.
        hot.getChildAt(row).performClick();
        return TestHost.nextStartedActivity();
    }

    private static Activity ticketsOf(Activity detail) throws Exception {
        // On the detail screen the tickets open from the view named collection_layout.
        detail.findViewById(R.id.collection_layout).performClick();
        return TestHost.nextStartedActivity();
    }

    /** 甲秀楼's tickets, then a tap on the adult ticket: the purchase screen. */
    private Activity buyAdultTicketOfJiaxiulou() throws Exception {
        Activity tickets = ticketsOf(hotSpot(1));
        RecyclerView list = tickets.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        shadowOf(app).clearNextStartedActivities();
        // The buy button inside the adult ticket's row opens the purchase screen.
        rowOf(list, "门票类型：成人票").findViewById(R.id.buy_btn).performClick();
        return TestHost.nextStartedActivity();
    }

    /** An order of two adult tickets for 甲秀楼 and its payment screen. */
    private ConfirmBuyTicketsActivity orderAndConfirm() throws Exception {
        // Logs in, buys two adult tickets for 张三 and 李四, so an unpaid order of 60.00 is in the
        // store when the payment screen returns.
        login();
        Activity buy = buyAdultTicketOfJiaxiulou();
        RecyclerView travellers = buy.findViewById(R.id.recycleview);
        waitFor(() -> travellers.getAdapter().getItemCount() == 3);
        laidOut(travellers);
        rowOf(travellers, "张三").findViewById(R.id.select_img).performClick();
        rowOf(travellers, "李四").findViewById(R.id.select_img).performClick();
        shadowOf(app).clearNextStartedActivities();
        buy.findViewById(R.id.confirm_buy_tv).performClick();
        return (ConfirmBuyTicketsActivity) TestHost.nextStartedActivity();
    }

    private MainActivity startMain() {
        // Unlike fromHome, the started activity is returned, and 300 ms of looper time lets the
        // Home tab request its data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.runFor(300);
        return main;
    }

    /** Types into the comment input that is showing and taps its send button. */
    private void send(String text) {
        // The latest popup must be the comment input and be showing; otherwise the assertion fails
        // before any text is typed.
        PopupWindow input = shadowOf(app).getLatestPopupWindow();
        assertTrue(input.isShowing());
        ((EditText) input.getContentView().findViewById(R.id.comment_edt)).setText(text);
        input.getContentView().findViewById(R.id.comment_btn).performClick();
    }

    private JSONObject last(String key) {
        JSONArray all = server.store.getJSONArray(key);
        // An empty JSONObject stands for a missing or empty list, so getString on it gives null
        // instead of throwing and waitFor conditions can poll from the start.
        return all == null || all.isEmpty() ? new JSONObject() : all.getJSONObject(all.size() - 1);
    }

    private JSONObject collection(String spotId) {
        for (Object o : server.store.getJSONArray("collections")) {
            JSONObject item = (JSONObject) o;
            // Collections are matched on memberId, not userId, with the logged-in 1001 and
            // objectType "0"; null is returned when none matches.
            if ("1001".equals(item.getString("memberId")) && spotId.equals(item.getString("objectId")) && "0".equals(item.getString("objectType"))) {
                return item;
            }
        }
        return null;
    }

    /** The row (a direct child of the list) that shows the text. */
    private static View rowOf(ViewGroup list, String shown) {
        // Only direct children are searched, so the list must be laid out first; the error lists
        // every text shown, to tell what was there.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestHost.texts(list.getChildAt(i)).contains(shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shown + ": " + TestHost.texts(list));
    }

    /** The list of one TaSay page (news 0, activities 1, videos 2). */
    private static RecyclerView pageList(Activity taSay, int page) {
        ViewPager pager = taSay.findViewById(R.id.view_pager);
        // getItem must give the fragment already shown in the pager, since its view is read right
        // away.
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(R.id.recycleview);
    }

    /** The intent an activity started for a result (the ARouter navigation with a request code). */
    private static Intent nextForResult(Activity from) throws Exception {
        // Polls for up to ten seconds of wall time, running the looper between checks, and fails
        // with "nothing started" when nothing arrives.
        long end = System.currentTimeMillis() + 10_000;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(from).getNextStartedActivityForResult()) == null) {
            assertTrue("nothing started", System.currentTimeMillis() < end);
            TestHost.runFor(20);
            Thread.sleep(10);
        }
        return started.intent;
    }

    /** The screen the Home tab opened for a result: heard by the application, or by the tab's activity. */
    private Activity startedForResult() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        Intent intent = null;
        while (intent == null) {
            assertTrue("nothing started", System.currentTimeMillis() < end);
            TestHost.runFor(20);
            intent = shadowOf(app).getNextStartedActivity();
            // The intent may be recorded on the application or on the activity that holds the Home
            // tab, so both are checked each round.
            if (intent == null && HomeFragment.getInstance().getActivity() != null) {
                intent = shadowOf(HomeFragment.getInstance().getActivity()).getNextStartedActivity();
            }
        }
        // The activity is built from the class named in the intent's component and set up with
        // that intent, as the system would start it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity nextStartedFrom(Activity from) throws Exception {
        // Same building step as startedForResult, but waiting on the given activity's
        // started-for-result intents.
        Intent intent = nextForResult(from);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the seeded traveller 1001 in, as the login screen leaves the session. */
    private void login() {
        // User 1001 is the id the store checks in these tests expect: userId on comments and
        // orders, memberId on collections.
        TestHost.logIn("1001", "小游", "13800138000", null, "0");
    }

    /** Pulls the list up to its end, as a user does to load more. */
    private static void loadMore(SmartRefreshLayout layout) {
        // The listener is read from the layout's loadMoreListener field and called directly,
        // without a drag gesture.
        OnLoadMoreListener listener = ReflectionHelpers.getField(layout, "loadMoreListener");
        listener.onLoadMore(layout);
    }

    /** Waits (at most 15 s) for the server's answers to reach the screen. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        TestHost.waitFor(done, 50);
    }

    private static View laidOut(View view) {
        // Width is exactly 480 pixels and height at most 8000, so every row fits and is laid out;
        // the view is returned so calls can be chained.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        return view;
    }
}
