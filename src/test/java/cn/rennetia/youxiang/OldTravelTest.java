/*
 * Exercises plane and train ticket booking and the pay screens under Robolectric, using the server
 * from TestHost.server() and its oldOrders store. The booking tests walk from the ticket search
 * through station or airport pickers, flight or train lists, details and order forms to the pay
 * screen. They check both the screens and the order each booking writes to the store. The pay
 * tests set the static switches PayTask.stubResult and WXAPIFactory.stubPaid to choose the payment
 * answer, and the @After method resets both. Picker screens started for a result are built from
 * the intent their caller sent, and their results are handed back by hand.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.pay.DefaultPayActivity;
import cn.rennetia.youxiang.ui.pay.PlanePayActivity;
import cn.rennetia.youxiang.ui.person.v.PersonOrderActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.BuyAirTicketActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.BuyTrainTicketActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.CreateAirOrderActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.CreateTrainOrderActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.FlightAppointmentConfirmActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.FlightDetailsActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.PlaneTicketActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.SelectAirTicketActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.SelectTrainTicketActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.TrainCityActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.TrainDetailsActivity;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldTravelTest {

    /**
     * Every test that logs in uses this member, and the plane test checks that the stored order
     * carries this uid.
     */
    private static final String USER = "1001";

    @After
    public void unpaidAgain() {
        PayTask.stubResult = null;
        WXAPIFactory.stubPaid = false;
    }

    @Test
    public void planeTicketsFindFlightsBetweenPickedAirportsAndBookARoundTrip() throws Exception {
        TestHost.server();
        TestHost.logIn(USER);
        // Kind 5 opens the search for plane tickets.
        PlaneTicketActivity search = ticketSearch(5);
        pickAirport(search, R.id.activity_plane_ticket_startsite_textview, "北京");
        pickAirport(search, R.id.activity_plane_ticket_endsite_textview, "贵阳");
        // Choosing the round-trip option makes the end-time field ask for a return date.
        search.findViewById(R.id.activity_plane_goandback_way_btn).performClick();
        search.findViewById(R.id.activity_plane_ticket_endtime_textview).performClick();
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DAY_OF_MONTH, 3);
        // the date picker's answer
        shadowOf(search).receiveResult(startedForResult(search), Activity.RESULT_OK,
                new Intent().putExtra("selectDates", new ArrayList<>(Collections.singletonList(back.getTime()))));
        search.findViewById(R.id.activity_plane_ticket_search_result_btn).performClick();

        SelectAirTicketActivity flights = (SelectAirTicketActivity) TestHost.nextStartedActivity();
        // Two outbound flights are listed. Booking CA1831's economy class opens a second flight
        // list for the way back, showing the chosen outbound flight.
        book(flights, 2, "国航CA1831 | 空客330(大)");
        // the way back, under the flight chosen to go
        SelectAirTicketActivity returns = (SelectAirTicketActivity) TestHost.nextStartedActivity();
        assertTrue(((TextView) returns.findViewById(R.id.tv_air_confirm_go_flight_details)).getText().toString().startsWith("国航CA1831 "));
        book(returns, 1, "国航CA1832 | 空客330(大)");

        FlightAppointmentConfirmActivity confirm = (FlightAppointmentConfirmActivity) TestHost.nextStartedActivity();
        // The confirm screen shows the return flight with the return date formatted MM-dd.
        assertEquals("国航CA1832 " + new SimpleDateFormat("MM-dd", Locale.CHINA).format(back.getTime()),
                ((TextView) confirm.findViewById(R.id.tv_air_confirm_back_flight_details)).getText().toString());
        confirm.findViewById(R.id.btn_next).performClick();

        CreateAirOrderActivity create = (CreateAirOrderActivity) TestHost.nextStartedActivity();
        // The first ID number has 17 digits and is refused with a toast, so no screen starts. The
        // 18-digit number that follows lets the order through.
        fill(create, "张三", "52010219900501002", "13800138000");
        create.findViewById(R.id.btn_create_order).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        fill(create, "张三", "520102199005010023", "13800138000");
        create.findViewById(R.id.btn_create_order).performClick();

        BuyAirTicketActivity buy = (BuyAirTicketActivity) TestHost.nextStartedActivity();
        // (1260 + 50 airport + 0 fuel) + (1180 + 50 + 0)
        assertEquals("¥2540.0", ((TextView) buy.findViewById(R.id.tv_pay_total)).getText().toString());
        // The stored order records the round trip under the outbound flight number, with
        // returnDeparture 贵阳. Its price is "2540.00", while the screen shows ¥2540.0. payState 0
        // marks it as not yet paid.
        JSONObject order = lastOrder();
        assertEquals(1, order.getIntValue("orderType"));
        assertEquals(USER, order.getString("uid"));
        assertEquals("CA1831", order.getString("flightNumber"));
        assertTrue(order.getBooleanValue("isReturn"));
        assertEquals("贵阳", order.getString("returnDeparture"));
        assertEquals("2540.00", order.getString("price"));
        assertEquals(0, order.getIntValue("payState"));

        // Alipay answers unpaid: the booking stays on its pay screen
        buy.findViewById(R.id.btn_buy_tickets_pay_by_ali).performClick();
        // With stubResult left null the Alipay answer is not a payment, so the screen reports
        // 已取消支付 and stays open.
        TestHost.waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
    }

    @Test
    public void trainTicketsStartAtTheLocatedCityAndAWeChatPaymentOpensMyOrders() throws Exception {
        TestHost.server();
        TestHost.logIn(USER);
        // Kind 6 opens the same search screen for train tickets.
        PlaneTicketActivity search = ticketSearch(6);
        TextView from = search.findViewById(R.id.activity_plane_ticket_startsite_textview);
        // the located city (the old host's area answer: 北京) gives the first station
        TestHost.waitFor(() -> "北京西".equals(from.getText().toString()));

        search.findViewById(R.id.activity_plane_ticket_endsite_textview).performClick();
        Intent asked = startedForResult(search);
        // The station picker was started for a result but is not created by Robolectric, so it is
        // built here from the intent the search sent.
        TrainCityActivity stations = Robolectric.buildActivity(TrainCityActivity.class, asked).setup().get();
        ((EditText) stations.findViewById(R.id.activity_train_city_et_search_content)).setText("贵阳");
        RecyclerView found = stations.findViewById(R.id.activity_train_city_recyclerlist);
        // Searching 贵阳 lists two stations. Picking 贵阳北 must finish the picker before its result is
        // returned.
        TestHost.waitFor(() -> found.getChildCount() == 2);
        row(found, "贵阳北").performClick();
        returnResult(search, asked, stations);
        assertEquals("贵阳北", ((TextView) search.findViewById(R.id.activity_plane_ticket_endsite_textview)).getText().toString());
        search.findViewById(R.id.activity_plane_ticket_search_result_btn).performClick();

        SelectTrainTicketActivity trains = (SelectTrainTicketActivity) TestHost.nextStartedActivity();
        RecyclerView list = trains.findViewById(R.id.rv_select_tick_list);
        // trains from any station of 北京 to any of 贵阳
        TestHost.waitFor(() -> list.getChildCount() == 2);
        row(list, "G81 | 09:31").findViewById(R.id.ll_jump).performClick();

        TrainDetailsActivity details = (TrainDetailsActivity) TestHost.nextStartedActivity();
        RecyclerView seats = details.findViewById(R.id.rv_train_details);
        // G81 offers three seat classes, and 二等座 is booked.
        TestHost.waitFor(() -> seats.getChildCount() == 3);
        row(seats, "二等座").findViewById(R.id.btn_train_appointment).performClick();

        CreateTrainOrderActivity create = (CreateTrainOrderActivity) TestHost.nextStartedActivity();
        fill(create, "张三", "520102199005010023", "13800138000");
        create.findViewById(R.id.btn_create_order).performClick();

        BuyTrainTicketActivity buy = (BuyTrainTicketActivity) TestHost.nextStartedActivity();
        // The pay screen shows ¥800.5, while the order stores "800.50" with orderType 0 for a
        // train ticket.
        assertEquals("¥800.5", ((TextView) buy.findViewById(R.id.tv_pay_total)).getText().toString());
        JSONObject order = lastOrder();
        assertEquals(0, order.getIntValue("orderType"));
        assertEquals("G81", order.getString("trainNumber"));
        assertEquals("二等座", order.getString("seatType"));
        assertEquals("800.50", order.getString("price"));

        // WeChat is installed and pays; its answer reaches the pay screen through the app's wxapi entry screen
        TestHost.installWeChat();
        WXAPIFactory.stubPaid = true;
        buy.findViewById(R.id.btn_buy_tickets_pay_by_wechat).performClick();
        // The payment answer is routed through WXPayEntryActivity. The wait below lasts until that
        // screen has started the next ones.
        assertTrue(TestHost.nextStartedActivity() instanceof WXPayEntryActivity);
        Application app = RuntimeEnvironment.getApplication();
        TestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // the person tab of the main screen, my orders on top of it (the last start comes first)
        assertEquals(PersonOrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(R.id.radio5, home.getIntExtra("data", 0));
    }

    @Test
    public void aPaidAlipayResultReturnsToTheBookingThatOpenedThePayScreen() throws Exception {
        TestHost.server();
        TestHost.logIn(USER);
        // A resultStatus of 9000 is the Alipay answer under which these tests expect payment to
        // succeed.
        PayTask.stubResult = Collections.singletonMap("resultStatus", "9000");
        // a scenic ticket order of the seed, unpaid
        DefaultPayActivity pay = payScreen("160.00", "YX201805030006");
        assertEquals("¥160.00", ((TextView) pay.findViewById(R.id.order_amount)).getText().toString());
        pay.findViewById(R.id.btn_buy_tickets_pay_by_ali).performClick();
        // On a paid answer the pay screen finishes with RESULT_OK, so the booking that started it
        // can move on.
        TestHost.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidWeChatAnswerClosesTheLoadingDialogAndSaysSo() throws Exception {
        TestHost.server();
        TestHost.logIn(USER);
        TestHost.installWeChat();
        DefaultPayActivity pay = payScreen("160.00", "YX201805030006");
        pay.findViewById(R.id.btn_buy_tickets_pay_by_wechat).performClick();
        // The WeChat button shows a loading dialog right away. With stubPaid false the answer is
        // unpaid, so the dialog closes, the toast reads 已取消支付, and the screen stays open.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(TestHost.nextStartedActivity() instanceof WXPayEntryActivity);
        TestHost.waitFor(() -> !loading.isShowing());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anOrderAlreadyPaidIsNotPaidAgain() throws Exception {
        TestHost.server();
        TestHost.logIn(USER);
        PayTask.stubResult = Collections.singletonMap("resultStatus", "9000");
        // This sn belongs to an order already paid, so a paid Alipay answer still brings only the
        // 订单已支付 toast.
        DefaultPayActivity pay = payScreen("120.00", "YX201805020001");
        pay.findViewById(R.id.btn_buy_tickets_pay_by_ali).performClick();
        TestHost.waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second passes to show that the screen does not finish later either.
        TestHost.runFor(500);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aSearchNeedsTwoDifferentPlaces() throws Exception {
        TestHost.server();
        // With no place picked, departure and destination are equal. The search refuses with a
        // toast and starts nothing.
        PlaneTicketActivity search = ticketSearch(5);
        search.findViewById(R.id.activity_plane_ticket_search_result_btn).performClick();
        assertEquals("出发地和目的地不能相同", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePlanePayScreenShowsItsPriceListUnderThePayButtons() throws Exception {
        TestHost.server();
        // The plane pay screen opens without any extras. Its price list must have an adapter and
        // be shown along with the Alipay button.
        PlanePayActivity pay = Robolectric.buildActivity(PlanePayActivity.class).setup().get();
        View list = pay.findViewById(R.id.activity_plane_pay_listview);
        assertNotNull(((RecyclerView) list).getAdapter());
        assertTrue(list.isShown());
        assertTrue(pay.findViewById(R.id.btn_buy_tickets_pay_by_ali).isShown());
    }

    // ---- helpers

    /** Waits for the flights listed, opens the one named and books its economy class. */
    private static void book(SelectAirTicketActivity flights, int count, String flight) throws Exception {
        RecyclerView list = flights.findViewById(R.id.rv_select_tick_list);
        // The count is of laid-out rows, so the wait holds until exactly this many flights are on
        // screen.
        TestHost.waitFor(() -> list.getChildCount() == count);
        row(list, flight).findViewById(R.id.ll_jump).performClick();
        FlightDetailsActivity details = (FlightDetailsActivity) TestHost.nextStartedActivity();
        RecyclerView cabins = details.findViewById(R.id.rv_air);
        TestHost.waitFor(() -> cabins.getChildCount() > 0);
        // The economy-class row's appointment button books it. What opens next, a second flight
        // list or the confirm screen, is taken by the caller.
        row(cabins, "经济舱").findViewById(R.id.btn_air_appointment).performClick();
    }

    /** The ticket search as the shop tab's plane (5) and train (6) entries start it. */
    private static PlaneTicketActivity ticketSearch(int kind) {
        // The kind is passed in the ACTION_CHOOSE_TIME extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaneTicketActivity.class).putExtra("ACTION_CHOOSE_TIME", kind);
        return Robolectric.buildActivity(PlaneTicketActivity.class, intent).setup().get();
    }

    /** Opens the airport list from the place field (once the airports have arrived) and picks the named one. */
    private static void pickAirport(PlaneTicketActivity search, int field, String name) throws Exception {
        Intent asked = null;
        // Until the airports arrive a click on the field starts nothing. The loop therefore
        // clicks, checks for a started screen, and runs real and looper time again, failing after
        // ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; asked == null; ) {
            assertTrue("no airports", System.currentTimeMillis() < end);
            search.findViewById(field).performClick();
            asked = startedForResult(search);
            if (asked == null) {
                Thread.sleep(100);
                TestHost.runFor(50);
            }
        }
        assertEquals(CityListActivity.class.getName(), asked.getComponent().getClassName());
        CityListActivity airports = Robolectric.buildActivity(CityListActivity.class, asked).setup().get();
        RecyclerView list = airports.findViewById(R.id.rl_city_list);
        TestHost.waitFor(() -> list.getChildCount() > 0);
        // The picked airport's container is clicked, and the picker's result must set the field to
        // the same name.
        row(list, name).findViewById(R.id.ll_city_list_item_container).performClick();
        returnResult(search, asked, airports);
        assertEquals(name, ((TextView) search.findViewById(field)).getText().toString());
    }

    /** The screen the activity started for a result (taken off the application's list of starts too), or null. */
    private static Intent startedForResult(Activity activity) {
        // The started screen is taken from the activity's list of starts for a result, and also
        // removed from the application's list. This keeps TestHost.nextStartedActivity and later
        // checks from seeing it again.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) {
            return null;
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started.intent;
    }

    /** Hands a finished picker's result to the screen that started it. */
    private static void returnResult(Activity caller, Intent asked, Activity picker) {
        assertTrue(picker.isFinishing());
        // The caller receives the same intent it started the picker with, along with the picker's
        // result code and intent.
        shadowOf(caller).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static DefaultPayActivity payScreen(String amount, String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultPayActivity.class)
                .putExtra("amount", amount).putExtra("sn", sn);
        return Robolectric.buildActivity(DefaultPayActivity.class, intent).setup().get();
    }

    /**
     * The three fields are set directly. Whether the values are valid is decided only when the
     * order is created.
     */
    private static void fill(Activity create, String name, String idCard, String phone) {
        ((EditText) create.findViewById(R.id.et_passenger_name)).setText(name);
        ((EditText) create.findViewById(R.id.et_passenger_id_card)).setText(idCard);
        ((EditText) create.findViewById(R.id.et_contact_phone)).setText(phone);
    }

    private static JSONObject lastOrder() throws Exception {
        // The newest order is the last entry in oldOrders.
        JSONArray orders = TestHost.server().store.getJSONArray("oldOrders");
        return orders.getJSONObject(orders.size() - 1);
    }

    /** The list's row showing the text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, each through every visible text under it. When
        // nothing matches, the failure message lists all the visible texts in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + TestHost.visibleTexts(list));
    }
}
