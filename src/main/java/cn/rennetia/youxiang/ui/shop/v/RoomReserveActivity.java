/*
 * Shows a booking form for one room type, sends the reservation and then moves on to payment.
 * initial fills the summary from bound values. Guest name, phone and latest arrival time come back
 * from child screens started for a result, while the room-count picker and the date picker reprice
 * the order. roomPrice holds the one-room total for the current dates and finalPrice the total for
 * all rooms, and payment is started with finalPrice. Submission checks the fields, turns the dates
 * into timestamps and calls the presenter, whose reply arrives in reserveRoomResult.
 */
package cn.rennetia.youxiang.ui.shop.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.BindData;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.MainActivity;
import cn.rennetia.youxiang.ui.pay.DefaultPayActivity;
import cn.rennetia.youxiang.ui.person.v.PersonOrderActivity;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.shop.RoomReserveControl;
import cn.rennetia.youxiang.ui.shop.bean.ReserveRoomBean;
import cn.rennetia.youxiang.ui.shop.bean.ShopFilterBean;
import cn.rennetia.youxiang.ui.shop.p.RoomReservePresenter;
import cn.rennetia.youxiang.utils.T;
import cn.rennetia.youxiang.utils.TimeFormat;
import cn.rennetia.youxiang.widget.FontTextView;
import cn.rennetia.youxiang.widget.NumberPicker;
import cn.rennetia.youxiang.widget.ProgressDialog;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Date;
import java.util.List;

public class RoomReserveActivity extends BaseActivity implements RoomReserveControl.View, NumberPicker.OnNumberChangedListener {


    @BindView(R.id.np_room_reserve_room_count)
    NumberPicker npRoomCount;
    @BindView(R.id.rl_room_reserve_latest_arrive_container)
    RelativeLayout rlLatestArriveContainer;
    @BindView(R.id.ftv_shop_room_reserve_sleep_start_time)
    FontTextView ftvShopSleepStartTime;
    @BindView(R.id.ftv_shop_room_reserve_sleep_end_time)
    FontTextView ftvShopSleepEndTime;
    @BindView(R.id.ftv_shop_room_reserve_price)
    FontTextView ftvShopPrice;
    @BindView(R.id.btn_shop_room_reserve_price_submit)
    FontTextView btnShopPriceSubmit;
    @BindView(R.id.tv_room_reserve_latest_arrive)
    FontTextView ftvLatestArrive;
    @BindView(R.id.ftv_room_reserve_sleep_time)
    FontTextView ftvSleepTime;
    @BindView(R.id.ftv_room_reserve_room_type)
    FontTextView ftvRoomType;
    @BindView(R.id.et_room_reserve_sleep_man_name)
    FontTextView etName;
    @BindView(R.id.et_room_reserve_sleep_man_phone)
    FontTextView etPhone;
    /**
     * roomPrice is parsed as a decimal string, and inFirstDate and inLastDate are parsed with the
     * yyyy-MM-dd pattern, so the bound values must fit these forms.
     */
    @BindData("roomId")
    private String roomId;
    @BindData("roomType")
    private String roomType;
    @BindData("inTime")
    private String inTime;
    @BindData("outTime")
    private String outTime;
    @BindData("sleepCount")
    private int sleepCount;
    @BindData("roomPrice")
    private String roomPrice;
    @BindData("inFirstDate")
    private String inFirstDate;
    @BindData("inLastDate")
    private String inLastDate;
    @BindView(R.id.ftv_room_reserve_room_detail)
    FontTextView ftvRoomDetail;

    private RoomReserveControl.Presenter presenter;

    /**
     * Display text of the chosen latest-arrival option; it is sent as-is in the reservation, and
     * while empty it blocks submission.
     */
    private String lastArriveTime;

    public static final int REQUEST_CODE_EDIT_NAME = 123;
    public static final int REQUEST_CODE_EDIT_PHONE = 124;
    public static final int REQUEST_CODE_PAY = 125;
    public static final int REQUEST_CODE_SLEEP_TIME = 88;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the long last factor makes the product a long.
     */
    public static final long ONE_DAY_MILLI = 24 * 60 * 60 * 1000L;
    /**
     * Last name and phone returned by EditSleepManInfoActivity; they are sent back to it for
     * prefilling, and both are required before submit.
     */
    private String oldName;
    private String oldPhone;
    private ProgressDialog progressDialog;
    /**
     * Total for all rooms; it stays null until the room count or the dates change, and payment
     * then falls back to roomPrice.
     */
    private BigDecimal finalPrice;
    // One-room total and night count as first bound; date changes are priced from these.
    private BigDecimal baseRoomPrice;
    private int baseSleepCount;

    @Override
    public int contentView() {
        return R.layout.activity_room_reserve;
    }

    @Override
    public void initial(Bundle instanceBundle) {
        progressDialog = new ProgressDialog(this);
        toolbar.setCenterTitle(R.string.shop_room_reserve);
        showBackNavigation();
        ftvRoomType.setText(roomType);
        ftvShopSleepStartTime.setText(inTime);
        ftvShopSleepEndTime.setText(outTime);
        ftvSleepTime.setText(String.format(getString(R.string.shop_room_reserve_in_hotel_date_multi), inFirstDate, inLastDate, sleepCount));
        ftvShopPrice.setText(String.format(getString(R.string.format_price), roomPrice));
        // Counting starts at one room, so the first price shown is roomPrice itself.
        npRoomCount.setMin(1);
        npRoomCount.setCurNumber(1);
        npRoomCount.setOnNumberChangedListener(this);
        // Created last; onDestroy and the submit branch depend on it being set.
        presenter = new RoomReservePresenter(this);
    }

    @OnClick({R.id.ftv_room_reserve_room_detail, R.id.ftv_room_reserve_sleep_time, R.id.rl_room_reserve_sleep_man_name_container, R.id.rl_room_reserve_sleep_man_phone_container, R.id.rl_room_reserve_latest_arrive_container, R.id.btn_shop_room_reserve_price_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ftv_room_reserve_room_detail:
                Intent roomDetailIntent = new Intent(this, ShopHotelRoomDetailActivity.class);
                roomDetailIntent.putExtra("roomId", roomId);
                startActivity(roomDetailIntent);
                break;
            case R.id.ftv_room_reserve_sleep_time:
                // The picker's dates come back under "selectDates" and are handled for
                // REQUEST_CODE_SLEEP_TIME in onActivityResult.
                Intent sleepTimeIntent = new Intent(this, DatePickerActivity.class);
                sleepTimeIntent.putExtra("roomId", roomId);
                startActivityForResult(sleepTimeIntent,REQUEST_CODE_SLEEP_TIME);
                break;
            case R.id.rl_room_reserve_sleep_man_name_container:
                Intent editNameIntent = new Intent(this, EditSleepManInfoActivity.class);
                editNameIntent.putExtra("infoType", EditSleepManInfoActivity.PARAM_INFO_TYPE_NAME);
                editNameIntent.putExtra("oldName", oldName);
                // Separate request codes keep the name and phone results apart; each is read only
                // with RESULT_OK.
                startActivityForResult(editNameIntent, REQUEST_CODE_EDIT_NAME);
                break;
            case R.id.rl_room_reserve_sleep_man_phone_container:
                Intent editPhoneIntent = new Intent(this, EditSleepManInfoActivity.class);
                editPhoneIntent.putExtra("infoType", EditSleepManInfoActivity.PARAM_INFO_TYPE_PHONE);
                editPhoneIntent.putExtra("oldPhone",oldPhone);
                startActivityForResult(editPhoneIntent, REQUEST_CODE_EDIT_PHONE);
                break;
            case R.id.rl_room_reserve_latest_arrive_container:
                Intent LatestArriveIntent = new Intent(this, ShopFilterConditionActivity.class);
                // Condition type 6 asks for the latest-arrival list; 6 is also the request code,
                // and the result is taken only when the result code is 6 as well.
                LatestArriveIntent.putExtra("conditionType", 6);
                LatestArriveIntent.putExtra("lastArriveTime", lastArriveTime);
                startActivityForResult(LatestArriveIntent, 6);
                break;
            case R.id.btn_shop_room_reserve_price_submit:
                // Submission goes on only when requestLogin returns true; the checks then run in
                // order and stop at the first missing value with its tip.
                if (requestLogin()) {
                    if (npRoomCount.getCurNumber() == 0) {
                        T.showShort(R.string.shop_room_reserve_non_room_number);
                        return;
                    }
                    if (TextUtils.isEmpty(oldName)) {
                        T.showShort(R.string.shop_room_reserve_non_sleep_man_name);
                        return;
                    }
                    if (TextUtils.isEmpty(oldPhone)) {
                        T.showShort(R.string.shop_room_reserve_non_sleep_man_phone);
                        return;
                    }
                    if (TextUtils.isEmpty(lastArriveTime)) {
                        T.showShort(R.string.shop_room_reserve_non_last_arrive_time);
                        return;
                    }
                    // The dates are sent as the string form of timestamps parsed with the
                    // yyyy-MM-dd pattern.
                    String inDate = String.valueOf(TimeFormat.getTimeStamp(inFirstDate, "yyyy-MM-dd"));
                    String outDate = String.valueOf(TimeFormat.getTimeStamp(inLastDate, "yyyy-MM-dd"));
                    presenter.reserveRoom(AccountManager.getUid(), AccountManager.getToken(), roomId, inDate, outDate, oldName, oldPhone, lastArriveTime, npRoomCount.getCurNumber());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            ShopFilterBean filterBean = (ShopFilterBean) data.getSerializableExtra("latestArrive");
            // The option's name resource is turned into text, and all compound drawables are
            // removed from the row label once a choice exists.
            lastArriveTime = getString(filterBean.getSupportNameId());
            ftvLatestArrive.setText(lastArriveTime);
            ftvLatestArrive.setCompoundDrawables(null, null, null, null);
        } else if (requestCode == REQUEST_CODE_EDIT_NAME && resultCode == RESULT_OK){
            oldName = data.getStringExtra("name");
            etName.setText(oldName);
        }else if (requestCode == REQUEST_CODE_EDIT_PHONE && resultCode == RESULT_OK){
            oldPhone = data.getStringExtra("phone");
            etPhone.setText(oldPhone);
        }else if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK){
            // 支付成功
            Intent[] intents = new Intent[]{new Intent(this, MainActivity.class),new Intent(this,PersonOrderActivity.class)};
            intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intents[0].putExtra("data", R.id.radio5);
            startActivities(intents);
        }else if (requestCode == REQUEST_CODE_SLEEP_TIME && resultCode == RESULT_OK){
            // Only the first and last selected dates are used; the dates in between do not matter.
            List<Date> selectedDate = (List<Date>) data.getSerializableExtra("selectDates");
            if (selectedDate != null && selectedDate.size() > 0) {
                String firstDate = TimeFormat.getTime(selectedDate.get(0), "yyyy-MM-dd");
                String lastDate = TimeFormat.getTime(selectedDate.get(selectedDate.size() - 1), "yyyy-MM-dd");

                // Nights are the whole days between the first and last date, found by integer
                // division; two dates 3 days apart give 3. A single selected date gives 0, and the
                // return below leaves the dates and price unchanged.
                BigDecimal count = new BigDecimal((TimeFormat.getTimeStamp(lastDate, "yyyy-MM-dd")-TimeFormat.getTimeStamp(firstDate, "yyyy-MM-dd"))/ONE_DAY_MILLI);
                if (count.signum() <= 0) {
                    return;
                }
                inFirstDate = firstDate;
                inLastDate = lastDate;
                // The base is captured once, on the first accepted date change, so later changes
                // scale from the first bound price and not from a repriced one.
                if (baseRoomPrice == null) {
                    baseRoomPrice = new BigDecimal(roomPrice);
                    baseSleepCount = sleepCount;
                }
                // The new total is scaled from the first bound total. Example: "300.0" over 2
                // nights with 3 new nights gives 450.0, and 2 rooms give 900.0. baseSleepCount
                // must be above 0 here.
                BigDecimal totalPrice = baseRoomPrice.multiply(count).divide(new BigDecimal(baseSleepCount), MathContext.DECIMAL64);
                // Both are overwritten so onNumberChanged and submission use the new one-room
                // total.
                sleepCount = count.intValue();
                // Stored as a double string because onNumberChanged parses roomPrice with
                // Double.valueOf.
                roomPrice = String.valueOf(totalPrice.doubleValue());
                // finalPrice and the shown price both include the current room count, so payment
                // matches the screen.
                finalPrice = totalPrice.multiply(new BigDecimal(npRoomCount.getCurNumber()));
                ftvShopPrice.setText(String.format(getString(R.string.format_price),totalPrice.multiply(new BigDecimal(npRoomCount.getCurNumber())).toString()));
                ftvSleepTime.setText(String.format(getString(R.string.shop_room_reserve_in_hotel_date_multi), inFirstDate, inLastDate, sleepCount));
            }
        }
    }

    @Override
    public void reserveRoomResult(JsonCallback.ExtraData data, ReserveRoomBean bean) {
        // Code 0 with a body opens payment unless the activity is already destroyed; -1006 shows
        // the room-shortage tip, and other codes show nothing here.
        if (data.code == 0) {
            if (!isDestroyed()) {
                if (bean != null){
                    // A null finalPrice means neither the count nor the dates changed, so the
                    // one-room roomPrice is the amount for the single room.
                    DefaultPayActivity.start(this,finalPrice==null?roomPrice:String.valueOf(finalPrice.doubleValue()),bean.getOrderSn(), REQUEST_CODE_PAY);
                }
            }
        } else if (data.code == -1006){
            T.showShort(R.string.room_count_lack);
        }
    }

    @Override
    public void onNumberChanged(NumberPicker view, int curNumber) {
        // Priced from roomPrice, the current one-room total, so a date change is included; "450.0"
        // with 3 rooms gives 1350.0.
        BigDecimal roomPriceBd = BigDecimal.valueOf(Double.valueOf(roomPrice));
        BigDecimal confirmPrice = roomPriceBd.multiply(new BigDecimal(curNumber));
        ftvShopPrice.setText(String.format(getString(R.string.format_price), String.valueOf(confirmPrice.doubleValue())));
        finalPrice = confirmPrice;
    }

    @Override
    public void showProgress() {
        // The isShowing checks let show and dismiss be called repeatedly without showing or
        // dismissing twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void showBackNavigation() {
        // Back goes to the room detail screen with CLEAR_TOP and SINGLE_TOP instead of just
        // finishing, so an existing detail instance below is brought forward and the screens above
        // it are closed.
        setNavigationButton(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shopRoomIntent = new Intent(RoomReserveActivity.this,ShopHotelRoomDetailActivity.class);
                shopRoomIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                RoomReserveActivity.this.startActivity(shopRoomIntent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to cancel its request before the rest of the teardown runs.
        presenter.cancelRequest();
        super.onDestroy();
    }
}
