/*
 * Drives the shop screens under Robolectric against the server that TestHost.server() starts, and
 * checks what each screen shows and what it passes on. Each test builds a screen from an intent or
 * through the main screen's shop tab, taps views, waits for the asynchronous answers with
 * TestHost.waitFor, and follows each newly started screen with TestHost.nextStartedActivity.
 * Results from screens started for a result are handed back by hand through answer, which must run
 * only after the started screen has finished. Bookings are checked against both the pay screen's
 * intent and the last order the server stored.
 */
package cn.rennetia.youxiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.server.StandInServer;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.pay.DefaultPayActivity;
import cn.rennetia.youxiang.ui.share.ImageSetActivity;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.ui.shop.v.EditSleepManInfoActivity;
import cn.rennetia.youxiang.ui.shop.v.RoomReserveActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopFilterActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopFilterConditionActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopHotelDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopHotelRoomDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopPictureDetailActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryDetailActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.PlaneTicketActivity;
import cn.rennetia.youxiang.ui.shop.v.ShopSundryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// the lists size a price gap from the measured price text, which only native graphics measures
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldShopTest {

    @Test
    public void theShopTabShowsBannerAndListsAndEachIconOpensItsList() throws Exception {
        // Each test starts its own server first, so the screens built afterwards load their data
        // from it.
        TestHost.server();
        MainActivity main = shopTab();
        // The banner and the food list fill from separate answers, so the wait covers both before
        // any assertion reads them.
        TestHost.waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_circular)).getAdapter() != null && ((ViewPager) main.findViewById(R.id.vp_circular)).getAdapter().getCount() == 2
                && TestHost.visibleTexts(main.findViewById(R.id.rv_food_list)).contains("[]全聚德烤鸭"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vp_circular).getVisibility());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_circular)).getAdapter().getCount());
        RecyclerView hotels = main.findViewById(R.id.rv_hotel_list);
        assertTrue(TestHost.visibleTexts(hotels).toString(), TestHost.visibleTexts(hotels).contains("[]豪华大床房"));
        assertTrue(TestHost.visibleTexts(main.findViewById(R.id.rv_food_list)).contains("[]全聚德烤鸭"));
        RecyclerView icons = main.findViewById(R.id.rv_shop_main_navigation);
        // The first two icons open the ticket screen and the remaining six open one list each,
        // which is why the loop below runs over exactly eight positions.
        assertEquals(8, icons.getAdapter().getItemCount());
        // air and train tickets, then the six kinds: hotel rooms, foods, cars, recreations, specialties, photographers' works
        String[] nearestOfKind = {"[]经济单人间", "[]全聚德烤鸭", "[]别克GL8商务车", "[]后海划船", "[]稻香村糕点", "故宫雪景"};
        // For i of 2 or more, the expected row is nearestOfKind[i - 2]; for example, i = 7 opens
        // the photographers' works and waits for "故宫雪景".
        for (int i = 0; i < 8; i++) {
            icons.findViewHolderForAdapterPosition(i).itemView.performClick();
            if (i < 2) {
                // The ticket screen is read from the application's started intents and is not
                // built, so nothing here waits for it to load.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(PlaneTicketActivity.class.getName(), started.getComponent().getClassName());
                continue;
            }
            ShopSundryActivity list = (ShopSundryActivity) TestHost.nextStartedActivity();
            String nearest = nearestOfKind[i - 2];
            View rows = list.findViewById(R.id.list_recycler_view);
            TestHost.waitFor(() -> TestHost.visibleTexts(rows).contains(nearest));
        }
    }

    @Test
    public void aRoomIsBookedForTheGuestAndHandedToThePayScreen() throws Exception {
        StandInServer server = TestHost.server();
        // The booking is submitted as user 1001, and the stored order's uid is checked against
        // that id at the end.
        TestHost.logIn("1001");
        ShopHotelRoomDetailActivity room = Robolectric.buildActivity(ShopHotelRoomDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHotelRoomDetailActivity.class).putExtra("roomId", "r1")).setup().get();
        TextView hotelName = room.findViewById(R.id.ftv_shop_room_detail_hotel_name);
        TestHost.waitFor(() -> "王府井大饭店".equals(hotelName.getText().toString()));
        assertEquals("豪华大床房", ((TextView) room.findViewById(R.id.ftv_hotel_room_detail_name)).getText().toString());
        // the hotel's page, with its other rooms
        room.findViewById(R.id.ll_shop_room_detail_hotel_name_container).performClick();
        ShopHotelDetailActivity hotel = (ShopHotelDetailActivity) TestHost.nextStartedActivity();
        RecyclerView others = hotel.findViewById(R.id.rv_hotel_detail_other_room_list);
        TextView name = hotel.findViewById(R.id.ftv_hotel_detail_name);
        // the hotel and its rooms come in two answers
        TestHost.waitFor(() -> others.getAdapter().getItemCount() > 0 && "王府井大饭店".equals(name.getText().toString()));
        assertTrue(TestHost.visibleTexts(others).toString(), TestHost.visibleTexts(others).contains("[]行政双床房"));
        // the first and the last night picked in the date picker: two nights from tomorrow
        room.findViewById(R.id.btn_shop_room_reserve_price_submit).performClick();
        DatePickerActivity picker = (DatePickerActivity) TestHost.nextStartedActivity();
        TestHost.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.data_recycler_view)).getAdapter() != null);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Midnight plus one day is tomorrow's start; the next add gives the day after, so the stay
        // covers two nights.
        day.add(Calendar.DAY_OF_MONTH, 1);
        picker.onDatePicked(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        picker.onDatePicked(day.getTime());
        picker.findViewById(R.id.btn_save).performClick();
        // The room screen only starts the booking form once the picker's result reaches it.
        answer(room, picker);
        RoomReserveActivity reserve = (RoomReserveActivity) TestHost.nextStartedActivity();
        assertEquals("豪华大床房", ((TextView) reserve.findViewById(R.id.ftv_room_reserve_room_type)).getText().toString());
        // The nightly price of 688 for r1 times two nights gives the 1376 the room page puts into
        // the form.
        assertEquals(1376.0, Double.parseDouble(reserve.getIntent().getStringExtra("roomPrice")), 0.001);
        // One tap on the counter's add button takes the room count from one to two.
        reserve.findViewById(R.id.np_room_reserve_room_count).findViewById(R.id.btn_add).performClick();
        fillGuest(reserve, "李雷", "13912345678");
        reserve.findViewById(R.id.btn_shop_room_reserve_price_submit).performClick();
        Intent pay = TestHost.startedIntent();
        assertEquals(DefaultPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = lastOrder(server);
        assertEquals(order.getString("sn"), pay.getStringExtra("sn"));
        // 1376 for two nights times two rooms gives 2752, which is stored with two decimals and
        // passed to the pay screen as the amount.
        assertEquals("2752.00", order.getString("price"));
        assertEquals(2752.0, Double.parseDouble(pay.getStringExtra("amount")), 0.001);
        // The order carries the logged-in user, the room id, the guest name and the room count
        // picked above.
        assertEquals(2, order.getIntValue("orderType"));
        assertEquals("1001", order.getString("uid"));
        assertEquals("r1", order.getString("targetId"));
        assertEquals("李雷", order.getString("tenant"));
        assertEquals(2, order.getIntValue("roomNum"));
    }

    @Test
    public void foodsFilteredByAServiceListOnlyThoseAndOneOpensItsDetail() throws Exception {
        TestHost.server();
        shopTab().findViewById(R.id.ftv_food_more).performClick();
        ShopSundryActivity foods = (ShopSundryActivity) TestHost.nextStartedActivity();
        View rows = foods.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> TestHost.visibleTexts(rows).contains("[]全聚德烤鸭"));
        foods.findViewById(R.id.btn_floating_search).performClick();
        ShopFilterActivity filter = (ShopFilterActivity) TestHost.nextStartedActivity();
        ListView services = filter.findViewById(R.id.lv_shop_filter_support);
        TestHost.waitFor(() -> services.getAdapter().getCount() == 2);
        // getView builds the second service's row directly, so its checkbox can be tapped without
        // the list being laid out.
        View card = services.getAdapter().getView(1, null, services);
        assertEquals("可刷卡", ((TextView) card.findViewById(R.id.ftv_shop_filter_support_title)).getText().toString());
        card.findViewById(R.id.cb_shop_filter_support).performClick();
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        // The food list only refilters once the filter screen's result has been handed back to it.
        answer(foods, filter);
        TestHost.waitFor(() -> !TestHost.visibleTexts(rows).contains("[]全聚德烤鸭"));
        // Only two foods offer the picked service, so the list shrinks from its first contents to
        // these two.
        assertEquals(2, ((RecyclerView) rows).getAdapter().getItemCount());
        assertTrue(TestHost.visibleTexts(rows).toString(), TestHost.visibleTexts(rows).contains("[]老北京炸酱面") && TestHost.visibleTexts(rows).contains("[]凯里酸汤鱼"));
        // the nearest one's detail, with the shop's other foods
        ((RecyclerView) rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image).performClick();
        ShopSundryDetailActivity detail = (ShopSundryDetailActivity) TestHost.nextStartedActivity();
        // The first row is the nearest matching food, whose id reaches the detail screen as the
        // goodsId extra.
        assertEquals("f2", detail.getIntent().getStringExtra("goodsId"));
        TestHost.waitFor(() -> TestHost.visibleTexts(detail.getWindow().getDecorView()).contains("海碗居"));
        assertTrue(TestHost.visibleTexts(detail.getWindow().getDecorView()).contains("010-66000003"));
        RecyclerView more = detail.findViewById(R.id.rv_list);
        // The two other foods of the same shop arrive in a separate answer after the shop details.
        TestHost.waitFor(() -> more.getAdapter().getItemCount() == 2);
    }

    @Test
    public void carsFilteredByABrandPickedFromTheServersBrandsListOnlyThatBrand() throws Exception {
        TestHost.server();
        shopTab().findViewById(R.id.ftv_car_more).performClick();
        ShopSundryActivity cars = (ShopSundryActivity) TestHost.nextStartedActivity();
        RecyclerView rows = cars.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        cars.findViewById(R.id.btn_floating_search).performClick();
        ShopFilterActivity filter = (ShopFilterActivity) TestHost.nextStartedActivity();
        // For cars the price range starts at 0 to 200, and the star row stays hidden because stars
        // apply only to hotels.
        assertEquals("0 - 200", ((TextView) filter.findViewById(R.id.tv_shop_filter_price_range)).getText().toString());
        assertEquals(View.GONE, filter.findViewById(R.id.rl_shop_filter_star).getVisibility());
        filter.findViewById(R.id.rl_shop_filter_brand).performClick();
        ShopFilterConditionActivity brands = (ShopFilterConditionActivity) TestHost.nextStartedActivity();
        RecyclerView brandRows = brands.findViewById(R.id.rv_filter_condition);
        TestHost.waitFor(() -> brandRows.getAdapter().getItemCount() == 2);
        assertTrue(TestHost.visibleTexts(brandRows).toString(), TestHost.visibleTexts(brandRows).contains("大众"));
        brandRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The brand screen's result goes to the filter screen, and the filter screen's result goes
        // back to the car list, so there are two answers in that order.
        answer(filter, brands);
        assertEquals("大众", ((TextView) filter.findViewById(R.id.tv_shop_filter_brand)).getText().toString());
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        answer(cars, filter);
        // Of the two cars, only one is of the picked brand.
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(TestHost.visibleTexts(rows).toString(), TestHost.visibleTexts(rows).contains("[]大众朗逸轿车"));
    }

    @Test
    public void aPhotographersWorkShowsTheirDetailsOtherWorksAndItsAlbum() throws Exception {
        TestHost.server();
        MainActivity main = shopTab();
        ((RecyclerView) main.findViewById(R.id.rv_shop_main_navigation)).findViewHolderForAdapterPosition(7).itemView.performClick();
        ShopSundryActivity works = (ShopSundryActivity) TestHost.nextStartedActivity();
        RecyclerView rows = works.findViewById(R.id.list_recycler_view);
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image).performClick();
        ShopPictureDetailActivity work = (ShopPictureDetailActivity) TestHost.nextStartedActivity();
        TextView photographer = work.findViewById(R.id.ftv_picture_detail_photographer_name);
        TestHost.waitFor(() -> "摄影师：阿光".equals(photographer.getText().toString()));
        assertEquals("每小时300元", ((TextView) work.findViewById(R.id.ftv_shop_picture_charge_introduce_content)).getText().toString());
        RecyclerView others = work.findViewById(R.id.rv_list);
        // The other works list arrives separately from the work's own details.
        TestHost.waitFor(() -> others.getAdapter().getItemCount() == 1);
        assertTrue(TestHost.visibleTexts(others).toString(), TestHost.visibleTexts(others).contains("长城日出"));
        work.findViewById(R.id.rl_shop_picture_detail_watch_production_show_container).performClick();
        Intent album = TestHost.startedIntent();
        assertEquals(ImageSetActivity.class.getName(), album.getComponent().getClassName());
        // The album screen receives the work's two images as a serializable list.
        assertEquals(2, ((List<?>) album.getSerializableExtra("imageSet")).size());
    }

    @Test
    public void aCityPickedInTheCityListBecomesTheAppsCity() throws Exception {
        TestHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView city = main.findViewById(R.id.home_location);
        // the home tab's city: the located one, as the server recommends it
        TestHost.waitFor(() -> "北京".equals(city.getText().toString()));
        // and the located city's answer, which would otherwise land after the pick
        TestHost.runFor(1000);
        city.performClick();
        CityListActivity provinces = (CityListActivity) TestHost.nextStartedActivity();
        RecyclerView rows = provinces.findViewById(R.id.rl_city_list);
        // The province list and the located city label fill independently, so the wait needs both.
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 2 && "北京".equals(((TextView) provinces.findViewById(R.id.ftv_city_list_location)).getText().toString()));
        assertEquals("北京", ((TextView) provinces.findViewById(R.id.ftv_city_list_location)).getText().toString());
        ((EditText) provinces.findViewById(R.id.et_city_list_search)).setText("贵");
        TestHost.runFor(100);
        // Running 100 ms lets the text watcher's filtering reach the adapter before the count is
        // read.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_city_list_item_container).performClick();
        // Tapping a province starts a second city list screen for that province's cities.
        CityListActivity cities = (CityListActivity) TestHost.nextStartedActivity();
        RecyclerView cityRows = cities.findViewById(R.id.rl_city_list);
        TestHost.waitFor(() -> cityRows.getAdapter().getItemCount() == 2);
        // Each city row shows its initial letter as a header above the name, so two cities give
        // four visible texts.
        assertEquals("[A, 安顺市, G, 贵阳市]", TestHost.visibleTexts(cityRows).toString());
        cityRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_city_list_item_container).performClick();
        // The pick flows back through both lists: first the cities screen answers the province
        // screen, and then the province screen answers the main screen.
        answer(provinces, cities);
        answer(main, provinces);
        // The app's area becomes the province and city names joined by a dot, with the picked
        // city's coordinates.
        assertEquals("贵州省.贵阳市", MyApp.getInstance().getArea().getName());
        assertEquals(26.578343, MyApp.getInstance().getArea().getLat(), 1e-6);
        assertEquals("贵州省.贵阳市", city.getText().toString());
    }

    @Test
    public void aBookingWithoutAGuestOrBeyondTheRoomsLeftIsRefused() throws Exception {
        StandInServer server = TestHost.server();
        TestHost.logIn("1001");
        // The order count before the attempts is kept, so the test can show that the refused
        // booking stored nothing.
        int orders = server.store.getJSONArray("oldOrders").size();
        RoomReserveActivity reserve = reserveForm("r2", "行政双床房", "888");
        reserve.findViewById(R.id.btn_shop_room_reserve_price_submit).performClick();
        TestHost.runFor(10);
        // With no guest filled in, the submit stops at a toast before any request is sent.
        assertEquals("请填写入住人", ShadowToast.getTextOfLatestToast());
        // a phone number must have 11 digits
        reserve.findViewById(R.id.rl_room_reserve_sleep_man_phone_container).performClick();
        EditSleepManInfoActivity edit = (EditSleepManInfoActivity) TestHost.nextStartedActivity();
        ((EditText) edit.findViewById(R.id.et_sleep_man_info)).setText("1391234567");
        shadowOf(edit).clickMenuItem(R.id.btn_shop_room_sleep_man_info_save);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The editor stays open on an invalid number, so no result is sent back.
        assertFalse(edit.isFinishing());
        // the hotel has two of these rooms
        fillGuest(reserve, "韩梅梅", "13912345678");
        View more = reserve.findViewById(R.id.np_room_reserve_room_count).findViewById(R.id.btn_add);
        // Two taps take the count from one to three rooms, one more than the two the hotel has.
        more.performClick();
        more.performClick();
        reserve.findViewById(R.id.btn_shop_room_reserve_price_submit).performClick();
        // The server's refusal arrives as a toast; no order is stored and no pay screen is
        // started.
        TestHost.waitFor(() -> "房间不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, server.store.getJSONArray("oldOrders").size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bookingLoggedOutOpensTheLoginScreen() throws Exception {
        TestHost.server();
        // No logIn call precedes this test, so the submit checks the login state before anything
        // else and opens the login screen.
        RoomReserveActivity reserve = reserveForm("r1", "豪华大床房", "688");
        reserve.findViewById(R.id.btn_shop_room_reserve_price_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTheNightsTwiceKeepsTheNightlyPrice() throws Exception {
        TestHost.server();
        Intent form = new Intent(RuntimeEnvironment.getApplication(), RoomReserveActivity.class)
                .putExtra("roomId", "r1").putExtra("sleepCount", 1).putExtra("roomPrice", "100.2");
        RoomReserveActivity reserve = Robolectric.buildActivity(RoomReserveActivity.class, form).setup().get();
        pickNights(reserve, 3);
        // Three nights at 100.2 give 300.6.
        assertEquals("¥300.6", TestHost.text(reserve, R.id.ftv_shop_room_reserve_price));
        pickNights(reserve, 1);
        // The total goes back to 100.2, so the nightly price is kept as given and is not derived
        // from the previous three-night total.
        assertEquals("¥100.2", TestHost.text(reserve, R.id.ftv_shop_room_reserve_price));
    }

    @Test
    public void aBannerPictureWithoutAnAddressOpensThePictures() throws Exception {
        StandInServer server = TestHost.server();
        // Appending an empty image entry to the first hotel adds a banner page with no picture
        // address, which makes three pages.
        server.store.getJSONObject("oldShop").getJSONArray("hotels").getJSONObject(0).getJSONArray("images").add(new JSONObject());
        ShopHotelDetailActivity hotel = Robolectric.buildActivity(ShopHotelDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopHotelDetailActivity.class).putExtra("hotelId", "h1")).setup().get();
        ViewPager banner = hotel.findViewById(R.id.banner_pager);
        TestHost.waitFor(() -> banner.getAdapter().getCount() == 3);
        // a tap on the banner's third page, the picture with no address
        banner.setCurrentItem(2, false);
        // The handler reads the pager's current page rather than its argument, so null is passed
        // and index 2 reaches the picture screen.
        hotel.onBannerItemClicked(null);
        Intent pictures = TestHost.startedIntent();
        assertEquals(ImageSetActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(2, pictures.getIntExtra("selectedIndex", -1));
    }

    // ---- helpers

    /** Picks the given number of nights from tomorrow in the booking's date picker. */
    private static void pickNights(RoomReserveActivity reserve, int nights) throws Exception {
        reserve.findViewById(R.id.ftv_room_reserve_sleep_time).performClick();
        DatePickerActivity picker = (DatePickerActivity) TestHost.nextStartedActivity();
        TestHost.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.data_recycler_view)).getAdapter() != null);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Midnight plus one day: the first night always starts tomorrow.
        day.add(Calendar.DAY_OF_MONTH, 1);
        picker.onDatePicked(day.getTime());
        if (nights > 1) {
            // the picker adds the night after the last day picked
            day.add(Calendar.DAY_OF_MONTH, nights - 1);
            picker.onDatePicked(day.getTime());
        }
        picker.findViewById(R.id.btn_save).performClick();
        // The form recomputes its nights and total only when the picker's result is handed back.
        answer(reserve, picker);
        // lets the next tap through the click debouncing
        TestHost.runFor(100);
    }

    /** The old main screen on its shop tab, its lists loaded (the host's location: Beijing). */
    private static MainActivity shopTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the lists are measured from the host's location, which comes a moment after the start
        TestHost.waitFor(() -> MyApp.getInstance().getSaftyMyLocation().latitude != 0);
        // radio4 is the shop tab's button; the 100 ms run lets the tab switch before its lists are
        // waited on.
        main.findViewById(R.id.radio4).performClick();
        TestHost.runFor(100);
        RecyclerView hotels = main.findViewById(R.id.rv_hotel_list);
        RecyclerView specials = main.findViewById(R.id.rv_special_list);
        // The hotel and specialty lists must both have rows before callers look up any view
        // holder.
        TestHost.waitFor(() -> hotels.getAdapter().getItemCount() > 0 && specials.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The booking form for one night from tomorrow, with the extras the room's page puts. */
    private static RoomReserveActivity reserveForm(String roomId, String roomType, String price) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // 86,400,000 ms is one day, so the stay runs from tomorrow to the day after, which is one
        // night.
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomReserveActivity.class)
                .putExtra("roomId", roomId).putExtra("roomType", roomType).putExtra("inTime", "14:00").putExtra("outTime", "12:00")
                .putExtra("sleepCount", 1).putExtra("roomPrice", price + ".0")
                .putExtra("inFirstDate", format.format(new Date(tomorrow))).putExtra("inLastDate", format.format(new Date(tomorrow + 86_400_000L)));
        return Robolectric.buildActivity(RoomReserveActivity.class, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    private static void answer(Activity caller, Activity finished) {
        // A result is only set once the screen has finished, so a call made earlier would hand
        // over nothing.
        assertTrue(finished.isFinishing());
        // by the request's own code: receiveResult looks it up by intent, and the province and city lists' intents match
        ShadowActivity.IntentForResult request;
        do {
            // Requests started earlier for other screens are skipped until one has the same intent
            // as the finished screen.
            request = shadowOf(caller).getNextStartedActivityForResult();
        } while (!request.intent.filterEquals(finished.getIntent()));
        // The finished screen's result code and data are delivered under the request code that the
        // caller itself used.
        shadowOf(caller).callOnActivityResult(request.requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Fills the booking's guest name and phone and the latest arrival through their own screens. */
    private static void fillGuest(RoomReserveActivity reserve, String name, String phone) throws Exception {
        reserve.findViewById(R.id.rl_room_reserve_sleep_man_name_container).performClick();
        EditSleepManInfoActivity edit = (EditSleepManInfoActivity) TestHost.nextStartedActivity();
        ((EditText) edit.findViewById(R.id.et_sleep_man_info)).setText(name);
        shadowOf(edit).clickMenuItem(R.id.btn_shop_room_sleep_man_info_save);
        answer(reserve, edit);
        reserve.findViewById(R.id.rl_room_reserve_sleep_man_phone_container).performClick();
        edit = (EditSleepManInfoActivity) TestHost.nextStartedActivity();
        ((EditText) edit.findViewById(R.id.et_sleep_man_info)).setText(phone);
        shadowOf(edit).clickMenuItem(R.id.btn_shop_room_sleep_man_info_save);
        answer(reserve, edit);
        reserve.findViewById(R.id.rl_room_reserve_latest_arrive_container).performClick();
        ShopFilterConditionActivity latest = (ShopFilterConditionActivity) TestHost.nextStartedActivity();
        RecyclerView times = latest.findViewById(R.id.rv_filter_condition);
        // The first latest-arrival choice is taken, which is enough for the booking to pass its
        // checks.
        times.findViewHolderForAdapterPosition(0).itemView.performClick();
        answer(reserve, latest);
    }

    /**
     * The newest order is the last one appended; an empty order list makes the index -1 and
     * throws.
     */
    private static JSONObject lastOrder(StandInServer server) {
        JSONArray orders = server.store.getJSONArray("oldOrders");
        return orders.getJSONObject(orders.size() - 1);
    }
}
