/*
 * Robolectric tests drive the app's order, refund, collection, follow, publication, push, share,
 * deep-link and settings screens against a local test server, and check both what the views show
 * and what the server's JSON store holds afterwards. Most tests log the seeded user in through the
 * helpers at the end, open a screen by route or by building its activity, and then poll with
 * waitFor until the asynchronous answers reach the views. Rows are then found by their text, and
 * started intents, toasts, dialogs and store records are asserted. Tests change the store in place
 * and set JPushInterface.stubErrorCode, so the before and after hooks make the server available
 * and put the push error code back to zero.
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
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.rennetia.youxiang.api.ApiClient;
import cn.rennetia.youxiang.baselib.activity.CommonUrlActivity;
import cn.rennetia.youxiang.baselib.activity.SchameFilterActivity;
import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.ScreenUtils2;
import cn.rennetia.youxiang.baselib.utils.UserSession;
import cn.rennetia.youxiang.dialog.CancelAttentionDialog;
import cn.rennetia.youxiang.dialog.ClearCacheDialog;
import cn.rennetia.youxiang.dialog.LoginOutDialog;
import cn.rennetia.youxiang.push.activity.v.PushMsgDetailActivity;
import cn.rennetia.youxiang.push.activity.v.PushMsgWebViewActivity;
import cn.rennetia.youxiang.push.util.JPushUtil;
import cn.rennetia.youxiang.push.util.PushResultHandler;
import cn.rennetia.youxiang.ui.comment.v.CommentActivity;
import cn.rennetia.youxiang.ui.commonwebview.v.CommonWebViewActivity;
import cn.rennetia.youxiang.ui.main.v.MainActivity;
import cn.rennetia.youxiang.ui.myattention.v.MyAttentionActivity;
import cn.rennetia.youxiang.ui.mycollection.v.MyCollectionActivity;
import cn.rennetia.youxiang.ui.myorder.v.MyOrderActivity;
import cn.rennetia.youxiang.ui.mypublish.v.MyPublishActivity;
import cn.rennetia.youxiang.ui.refund.v.RefundActivity;
import cn.rennetia.youxiang.ui.scenic.v.BuySuccess;
import cn.rennetia.youxiang.ui.scenic.v.ConfirmBuyTicketsActivity;
import cn.rennetia.youxiang.ui.scenic.v.ScenicDetailActivity;
import cn.rennetia.youxiang.ui.setting.v.SettingActivity;
import cn.rennetia.youxiang.ui.strategy.v.StrategyDetailActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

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

/**
 * The Robolectric runner supplies the Android framework, shadows and looper that each test drives
 * by hand through TestHost.runFor and waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** The seeded user whose orders, collections, follows and guides the tests use. */
    private static final String USER = "1002";

    @Before
    public void startServer() throws Exception {
        // Called before each test only for its effect on the server; the return value is dropped
        // here, while the helpers below read the same server's store.
        TestHost.server();
    }

    @After
    public void settle() {
        // A test that sets an error code for alias calls (6002 below) would otherwise leave it for
        // every later test's push calls.
        JPushInterface.stubErrorCode = 0;
        // lets the last click's debouncing end, as the user's next touch would find it
        TestHost.runFor(100);
    }

    // ---- my orders

    @Test
    public void orderTabsListTheUsersOrdersByStatus() throws Exception {
        // Flag "1" opens the to-pay tab; rows arrive only after the server answers, so each lookup
        // waits rather than reading the list at once.
        MyOrderActivity orders = myOrders("1");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804202001") != null);
        assertEquals(orders.getString(R.string.txt_to_pay), text(row(list, "201804202001"), R.id.btn_to_pay));
        // Order 2005 belongs to another tab, so the to-pay tab must not show it.
        assertNull(row(list, "201804152005"));
        // Changing tabs reloads the list: 2005 appears and 2001 leaves.
        orders.findViewById(R.id.rbtn_wait_comment).performClick();
        waitFor(() -> row(list, "201804152005") != null);
        assertNull(row(list, "201804202001"));
        // to use: paid and not used, status "5" or "1", as the Mine tab counts them
        orders.findViewById(R.id.rbtn_wait_use).performClick();
        // Both orders must be in the list at once, since the to-use tab groups two statuses.
        waitFor(() -> row(list, "201804222003") != null && row(list, "201804232004") != null);
    }

    @Test
    public void cancellingAnUnpaidOrder() throws Exception {
        // On the all-orders tab, the cancel button of unpaid order 2001 cancels it, and the
        // server's store records status "3".
        MyOrderActivity orders = myOrders("0");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804212002") != null);
        row(list, "201804212002").findViewById(R.id.btn_cancel_order).performClick();
        waitFor(() -> orders.getString(R.string.txt_user_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", order("2002").getString("status"));
        // the list is reloaded: the cancelled order now offers to be deleted
        waitFor(() -> orders.getString(R.string.txt_delete_order).equals(text(row(list, "201804212002"), R.id.btn_cancel_order)));
    }

    @Test
    public void deletingACancelledOrder() throws Exception {
        // The same button on an already cancelled order (2006) deletes it: the record is gone from
        // the store and its row from the list.
        MyOrderActivity orders = myOrders("0");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804102006") != null);
        row(list, "201804102006").findViewById(R.id.btn_cancel_order).performClick();
        waitFor(() -> orders.getString(R.string.txt_user_delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(order("2006"));
        waitFor(() -> row(list, "201804102006") == null);
    }

    @Test
    public void payingAnUnpaidOrderOpensThePaymentScreen() throws Exception {
        // Paying hands the order id to the confirm screen in the "bundle" extra; building that
        // screen from the very intent that was started checks it shows the server's price and
        // ticket type for order 2001.
        MyOrderActivity orders = myOrders("1");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804202001") != null);
        row(list, "201804202001").findViewById(R.id.btn_to_pay).performClick();
        Intent started = started(orders);
        assertEquals(ConfirmBuyTicketsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getBundleExtra("bundle").getString("orderId"));
        Activity pay = Robolectric.buildActivity(ConfirmBuyTicketsActivity.class, started).setup().get();
        assertEquals("320", ((TextView) pay.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("成人票", ((TextView) pay.findViewById(R.id.tickets_type_tv)).getText().toString());
    }

    @Test
    public void aPaidOrderShowsItsVoucher() throws Exception {
        // On a paid order the pay button opens the voucher screen instead, which shows the ticket
        // code formatted from "20042004".
        MyOrderActivity orders = myOrders("0");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804232004") != null);
        row(list, "201804232004").findViewById(R.id.btn_to_pay).performClick();
        Intent started = started(orders);
        assertEquals(BuySuccess.class.getName(), started.getComponent().getClassName());
        Activity voucher = Robolectric.buildActivity(BuySuccess.class, started).setup().get();
        waitFor(() -> TestHost.texts(voucher.getWindow().getDecorView()).contains(voucher.getString(R.string.tickets_code, "20042004")));
    }

    @Test
    public void aUsedOrderCanBeAppraised() throws Exception {
        // On the to-appraise tab (flag "3") the same button opens the comment screen for order
        // 2005.
        MyOrderActivity orders = myOrders("3");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804152005") != null);
        row(list, "201804152005").findViewById(R.id.btn_to_pay).performClick();
        Intent started = started(orders);
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2005", started.getBundleExtra("bundle").getString("orderId"));
    }

    // ---- refunds

    @Test
    public void refundingAnUnusedOrderFromTheOrderList() throws Exception {
        // The to-use tab's cancel button on order 2003 opens the refund screen; it is built from
        // the started intent so it gets the order number and id the list put in.
        MyOrderActivity orders = myOrders("2");
        RecyclerView list = orders.findViewById(R.id.rcv_order_list);
        waitFor(() -> row(list, "201804222003") != null);
        row(list, "201804222003").findViewById(R.id.btn_cancel_order).performClick();
        Intent started = started(orders);
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, started).setup().get();
        assertEquals(refund.getString(R.string.txt_order_no, "201804222003"), ((TextView) refund.findViewById(R.id.tv_order_num)).getText().toString());
        // The chosen reason's label is what the server stores as refundReason, as the last
        // assertion checks.
        refund.findViewById(R.id.rbtn_buy_error).performClick();
        refund.findViewById(R.id.btn_submit_apply).performClick();
        // A successful submit finishes the screen; the store then shows status "2".
        waitFor(refund::isFinishing);
        assertEquals(refund.getString(R.string.toast_apply_success), ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("2003").getString("status"));
        assertEquals(refund.getString(R.string.txt_buy_error), order("2003").getString("refundReason"));
    }

    @Test
    public void aRefundWithoutAReasonIsRefused() throws Exception {
        // The screen is built directly, as the order list would open it, for unused order 2004.
        RefundActivity refund = refundScreen("2004", "201804232004");
        refund.findViewById(R.id.btn_submit_apply).performClick();
        // No reason is chosen, so the submit must be refused locally: after 500 ms the toast asks
        // for a reason, the screen stays open, and the store status stays "1".
        TestHost.runFor(500);
        assertEquals(refund.getString(R.string.toast_refund_reason), ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        assertEquals("1", order("2004").getString("status"));
    }

    @Test
    public void aRefundThatFailsOrIsRefusedSaysSo() throws Exception {
        RefundActivity refund = refundScreen("2004", "201804232004");
        refund.findViewById(R.id.rbtn_buy_error).performClick();
        // The value goOffline returns is restored into http.proxyPort in the finally block, so
        // this change covers only the first submit, whether the wait succeeds or times out.
        String proxyPort = TestHost.goOffline();
        try {
            refund.findViewById(R.id.btn_submit_apply).performClick();
            waitFor(() -> refund.getString(R.string.error_connect_failure).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        // The returned record is the live store entry, so setting status "3" makes the server
        // refuse the second submit; its message is shown and the screen stays open.
        order("2004").put("status", "3");
        refund.findViewById(R.id.btn_submit_apply).performClick();
        waitFor(() -> "该订单不能退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refund.isFinishing());
    }

    @Test
    public void theRefundNoticeOpensFromTheRefundScreen() throws Exception {
        // The refund-notice row opens a web view screen whose title turns to "退款须知" once its
        // content loads.
        RefundActivity refund = refundScreen("2004", "201804232004");
        refund.findViewById(R.id.llayout_refund_know).performClick();
        Activity notice = TestHost.nextStartedActivity();
        assertTrue(notice instanceof CommonWebViewActivity);
        TextView title = notice.findViewById(R.id.txt_center_title);
        waitFor(() -> "退款须知".equals(title.getText().toString()));
    }

    // ---- my lists

    @Test
    public void myCollectionsListTheCollectedGuidesAndOpenOne() throws Exception {
        // The collections list must hold the collected guide and not the user's own one; tapping
        // it opens the guide detail with newsId "3003".
        MyCollectionActivity collections = open("/app/MyCollectionActivity");
        RecyclerView list = collections.findViewById(R.id.rcv_collection);
        waitFor(() -> row(list, R.id.tv_publish_title, "甲秀楼夜景拍摄指南") != null);
        assertNull(row(list, R.id.tv_publish_title, "黄果树一日游攻略"));
        row(list, R.id.tv_publish_title, "甲秀楼夜景拍摄指南").performClick();
        Intent started = started(collections);
        assertEquals(StrategyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3003", started.getBundleExtra("bundle").getString("newsId"));
    }

    @Test
    public void myFollowsOpenASpotAndUnfollowAfterTheDialogConfirms() throws Exception {
        // Both followed spots load first; tapping a row opens the spot detail with scenicId "4",
        // and the star only shows a confirm dialog.
        MyAttentionActivity follows = open("/app/MyAttentionActivity");
        RecyclerView list = follows.findViewById(R.id.rcvView);
        waitFor(() -> row(list, R.id.tv_scenic_name, "黄果树瀑布") != null && row(list, R.id.tv_scenic_name, "甲秀楼") != null);
        row(list, R.id.tv_scenic_name, "黄果树瀑布").performClick();
        Intent started = started(follows);
        assertEquals(ScenicDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4", started.getBundleExtra("bundle").getString("scenicId"));

        row(list, R.id.tv_scenic_name, "甲秀楼").findViewById(R.id.img_star).performClick();
        CancelAttentionDialog dialog = (CancelAttentionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming closes the dialog, removes the row, and deletes relation 4003 from the store.
        dialog.sureButton.performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> row(list, R.id.tv_scenic_name, "甲秀楼") == null);
        assertNotNull(row(list, R.id.tv_scenic_name, "黄果树瀑布"));
        assertNull(relation("4003"));
        // unfollowing the last one leaves the list empty
        row(list, R.id.tv_scenic_name, "黄果树瀑布").findViewById(R.id.img_star).performClick();
        ((CancelAttentionDialog) ShadowDialog.getLatestDialog()).sureButton.performClick();
        waitFor(() -> row(list, R.id.tv_scenic_name, "黄果树瀑布") == null);
        // After the last unfollow no row is laid out at all; row has just measured and laid out
        // the list, so the child count is current.
        assertEquals(0, list.getChildCount());
        assertNull(relation("4002"));
    }

    @Test
    public void myFollowsAreEmptyOnReturnWhenAllWereUnfollowedMeanwhile() throws Exception {
        logIn();
        // The controller is kept so the screen can later be paused and resumed like a return from
        // another page.
        ActivityController<MyAttentionActivity> controller = Robolectric.buildActivity(MyAttentionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rcvView);
        waitFor(() -> row(list, R.id.tv_scenic_name, "黄果树瀑布") != null && row(list, R.id.tv_scenic_name, "甲秀楼") != null);
        // the screen asks twice as it opens (created, resumed): both answers in before the change
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiClient.class, "client");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // both spots are unfollowed on their own pages; coming back reloads the list
        TestHost.server().store.getJSONArray("collections").remove(relation("4002"));
        TestHost.server().store.getJSONArray("collections").remove(relation("4003"));
        // Pause then resume reloads; an empty answer must clear both rows and show the
        // no-attention view.
        controller.pause().resume();
        waitFor(() -> row(list, R.id.tv_scenic_name, "黄果树瀑布") == null && row(list, R.id.tv_scenic_name, "甲秀楼") == null);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.llayout_no_attention).getVisibility());
    }

    @Test
    public void myPublicationsListTheUsersGuidesAndOpenOne() throws Exception {
        // The publications list shows the user's two guides but not the collected one; tapping one
        // opens its detail with newsId "3002".
        MyPublishActivity publications = open("/app/MyPublishActivity");
        RecyclerView list = publications.findViewById(R.id.rcv_publish);
        waitFor(() -> row(list, R.id.tv_publish_title, "黄果树一日游攻略") != null && row(list, R.id.tv_publish_title, "青岩古镇美食地图") != null);
        assertNull(row(list, R.id.tv_publish_title, "甲秀楼夜景拍摄指南"));
        row(list, R.id.tv_publish_title, "青岩古镇美食地图").performClick();
        Intent started = started(publications);
        assertEquals(StrategyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3002", started.getBundleExtra("bundle").getString("newsId"));
    }

    // ---- push

    @Test
    public void anOpenedNotificationOpensItsMessageAsTextOrAsAWebPage() throws Exception {
        // The user is logged in first; the broadcast carries the extra "{\"id\":\"m13\"}", which
        // opens the text detail screen with the message's title and date.
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(notificationOpened("{\"id\":\"m13\"}"));
        PushMsgDetailActivity detail = (PushMsgDetailActivity) TestHost.nextStartedActivity();
        TextView title = detail.findViewById(R.id.tv_msg_title);
        waitFor(() -> "欢迎加入游享".equals(title.getText().toString()));
        assertEquals("2018-04-20 09:00:00", ((TextView) detail.findViewById(R.id.tv_msg_date)).getText().toString());

        // The same message id with type "1" opens the web page screen instead.
        app.sendBroadcast(notificationOpened("{\"id\":\"m13\",\"type\":\"1\"}"));
        PushMsgWebViewActivity page = (PushMsgWebViewActivity) TestHost.nextStartedActivity();
        TextView pageTitle = page.findViewById(R.id.txt_center_title);
        waitFor(() -> "欢迎加入游享".equals(pageTitle.getText().toString()));
    }

    @Test
    public void aCustomMessageReachesTheMainScreenOnlyWhileItIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The main screen is set up and given 300 ms before the message, so it is resumed when the
        // first broadcast arrives.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.runFor(300);
        app.sendBroadcast(customMessage("新的门票优惠", "{\"id\":\"m13\"}"));
        TestHost.runFor(100);
        // JPushUtil keeps the last message and extras the main screen passed on.
        assertEquals("新的门票优惠", JPushUtil.getInstance().getMessage());
        assertEquals("{\"id\":\"m13\"}", JPushUtil.getInstance().getExtras());
        // Once paused, the second message must not replace what was stored.
        main.pause();
        app.sendBroadcast(customMessage("不该收到", "{}"));
        TestHost.runFor(100);
        assertEquals("新的门票优惠", JPushUtil.getInstance().getMessage());
        // stopped, not destroyed: the home tab's answers may still be on their way to its views
        main.stop();
    }

    @Test
    public void anAliasTheServerTimedOutIsSentAgainAMinuteLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With error code 6002 in place, the alias request made by setAlias is answered with that
        // error.
        JPushInterface.stubErrorCode = 6002;
        // as a login does
        JPushUtil.getInstance().setAlias(USER, app);
        // Read right after setAlias, so the counts below match that request's sequence number.
        int sequence = PushResultHandler.sequence;
        TestHost.runFor(100);
        assertEquals(1, aliasRequests(sequence));
        JPushInterface.stubErrorCode = 0;
        // The error is cleared before the retry so it succeeds. Timeline: one answer at 100 ms,
        // still one at 59 100 ms, two at 60 200 ms, so the retry falls between about 59 s and 60
        // s.
        TestHost.runFor(59_000);
        assertEquals(1, aliasRequests(sequence));
        TestHost.runFor(1_100);
        assertEquals(2, aliasRequests(sequence));
        // answered with success: not sent again
        TestHost.runFor(61_000);
        // 61 000 ms more, about 121 s in all, with no third request, since the retry was answered
        // without error.
        assertEquals(2, aliasRequests(sequence));
    }

    // ---- sharing

    @Test
    public void sharingAScenicSpotGoesThroughTheSharePopupToTheShareService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("name", "景区详情");
        bundle.putString("scenicId", "4");
        // The detail screen is built from the same bundle keys the lists pass: a title name and
        // scenicId "4".
        ScenicDetailActivity spot = Robolectric.buildActivity(ScenicDetailActivity.class,
                new Intent(app, ScenicDetailActivity.class).putExtra("bundle", bundle)).setup().get();
        // The share popup can only open once the screen has its share dialog, which is null at
        // first.
        waitFor(() -> spot.shareDialog != null);
        spot.findViewById(R.id.img_right_title).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping the WeChat button closes the popup before the share starts.
        popup.getContentView().findViewById(R.id.btn_share_wechat).performClick();
        assertFalse(popup.isShowing());
        // no share service is here: the share ends in its error
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败"));
        // The failure toast names the WEIXIN platform.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("WEIXIN"));
        // Sina Weibo's callback screen is declared
        assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, WBShareActivity.class), 0));
    }

    // ---- deep links

    @Test
    public void aDeepLinkOpensItsRouteWithTheLinksParameter() throws Exception {
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youxiang://tourapp/baselib/CommonUrlActivity?paras1=http%3A%2F%2Fwww.tourapp.example%2Fact"));
        // The manifest's intent filter must route this scheme to the filter screen.
        assertEquals(SchameFilterActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SchameFilterActivity filter = Robolectric.buildActivity(SchameFilterActivity.class, link).setup().get();
        // The filter screen only hands the link on, finishing itself and starting the route's
        // page.
        assertTrue(filter.isFinishing());
        CommonUrlActivity page = (CommonUrlActivity) TestHost.nextStartedActivity();
        assertEquals("http://www.tourapp.example/act", page.url);
    }

    // ---- dialogs

    @Test
    public void settingsShowsTheClearCacheAndLogoutDialogsFromTheFactory() throws Exception {
        // The clear-cache dialog opens at four fifths of the screen width; on a 480 px wide screen
        // that is 480 * 4 / 5 = 384 px.
        SettingActivity settings = open("/app/SettingActivity");
        settings.findViewById(R.id.llayout_clear_cache).performClick();
        ClearCacheDialog cleared = (ClearCacheDialog) ShadowDialog.getLatestDialog();
        assertTrue(cleared.isShowing());
        assertEquals(ScreenUtils2.getScreenWidth(settings) * 4 / 5, cleared.getWindow().getAttributes().width);
        cleared.sureButton.performClick();
        assertFalse(cleared.isShowing());
        // Lets the click's debouncing end so the logout button's click is not dropped.
        TestHost.runFor(100);
        settings.findViewById(R.id.btn_login_out).performClick();
        LoginOutDialog logout = (LoginOutDialog) ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        // Cancelling the logout dialog closes it and leaves the user logged in.
        logout.cancelButton.performClick();
        assertFalse(logout.isShowing());
        assertTrue(UserSession.isLoggedIn(settings));
    }

    // ---- helpers

    /** Logs the seeded user in as the app keeps a login (the fields of the server's login answer). */
    private static void logIn() {
        // The last fields are the rest of the server's login answer, passed as the app stores
        // them.
        TestHost.logIn(USER, "旅行者", "13900139000", "5", "1");
    }

    /** Logged in, opens the route as the mine tab's entry does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String path) throws Exception {
        // T is the caller's variable type; if it does not match the started screen, the cast fails
        // with ClassCastException at the caller's assignment.
        logIn();
        RouterUtils.navigate(path);
        return (T) TestHost.nextStartedActivity();
    }

    /** Logged in, opens my orders on a tab as the mine tab's order entries do ("0" all, "1" to pay, "2" to use, "3" to appraise). */
    private static MyOrderActivity myOrders(String orderFlag) throws Exception {
        logIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderFlag", orderFlag);
        // The route, its "myOrder" argument and the orderFlag bundle are what the mine tab passes;
        // the started screen is collected from TestHost.
        RouterUtils.navigate("/app/MyOrderActivity", "myOrder", bundle);
        return (MyOrderActivity) TestHost.nextStartedActivity();
    }

    /** The refund screen as the order list opens it. */
    private static RefundActivity refundScreen(String orderId, String orderSn) throws Exception {
        // Builds the screen directly with the orderSn and orderId extras the order list puts in
        // the "bundle" extra.
        logIn();
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putString("orderId", orderId);
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RefundActivity.class, new Intent(app, RefundActivity.class).putExtra("bundle", bundle)).setup().get();
    }

    /** The next activity started from the screen (or the application), waiting at most 15 s. */
    private static Intent started(Activity from) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        // The screen's shadow is checked before the application's, since a start may go through
        // either context; each getNextStartedActivity call consumes the intent, and the
        // one-element array lets the lambda hand it out.
        waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null
                || (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Waits (at most 15 s) for the server's answers to reach the screen. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // All polling here goes through TestHost.waitFor.
        TestHost.waitFor(done, 50);
    }

    /** The order row showing this order number, or null. */
    private static View row(RecyclerView list, String orderSn) {
        return row(list, R.id.tv_order_no, orderSn);
    }

    /** The list row whose view textId shows text, or null; the list is laid out tall enough for every row. */
    private static View row(RecyclerView list, int textId, String text) {
        // Each lookup measures the list 480 px wide and up to 8000 px tall, then lays it out at
        // its measured height, so every row is bound as a child; without a layout pass the list
        // may have no children at all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(text(child, textId))) {
                return child;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // A null row or a missing view yields null, so callers can chain text(row(...)) while a
        // row is still absent.
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static JSONObject order(String orderId) throws Exception {
        // Scans the store's orders for a matching orderId and returns the live object, so a put
        // changes what the server answers next; null when it was deleted.
        for (Object o : TestHost.server().store.getJSONArray("orders")) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject relation(String id) throws Exception {
        // Same scan over the collections array by id; remove in the follow test needs this very
        // instance.
        for (Object o : TestHost.server().store.getJSONArray("collections")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The broadcast JPush sends when the user taps a notification. */
    private static Intent notificationOpened(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // Package and category are set to the app's package so the broadcast reaches the app's own
        // push receiver; the extra's JSON decides which screen opens.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "游享")
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一条新消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    /** The broadcast JPush sends for a custom (in-app) message. */
    private static Intent customMessage(String message, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // Carries the message text and its JSON extras as the push SDK would for an in-app
        // message.
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    /** How many alias requests with this sequence the push SDK answered. */
    private static int aliasRequests(int sequence) {
        int count = 0;
        // Counts broadcasts the application has sent with the receive-message action, operation
        // "alias" and this sequence, so answers to other requests are not counted.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(sent.getAction()) && "alias".equals(sent.getStringExtra("operation"))
                    && sent.getIntExtra("sequence", -1) == sequence) {
                count++;
            }
        }
        return count;
    }
}
