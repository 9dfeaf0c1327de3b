/*
 * Search form for plane or train tickets: the user picks departure and arrival cities and dates,
 * and a validated search starts the plane or train result screen with a BuyPlaneAndTrainBean. An
 * int extra chooses the mode; the default 5 means plane, which preloads the plane city list, while
 * train mode creates a PlaneTicketModel and prefills the start city from the app's GPS location
 * through the getUseCurrentLocationResult and getCurrentTrainCityResult callbacks. City and date
 * pickers report back through onActivityResult, keyed by request code. The selected city ids and
 * the years of the two dates live in fields, because the text views show only names and month-day
 * text.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseActivity;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.share.date.DatePickerActivity;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.buyticket.Constants;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.BuyPlaneAndTrainBean;
import cn.rennetia.youxiang.ui.shop.buyticket.model.BuyTicketCityListModel;
import cn.rennetia.youxiang.ui.shop.buyticket.model.PlaneTicketModel;
import cn.rennetia.youxiang.ui.shop.v.CityListActivity;
import cn.rennetia.youxiang.utils.TimeFormat;

import com.amap.api.location.AMapLocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 火车票机票搜索
 */
public class PlaneTicketActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RadioGroup radioGroup;//单程往返切换
    // 选择开始日期请求码
    private static int ACTION_START_TIME_CODE = 17;
    // 选择结束日期请求码
    private static int ACTION_END_TIME_CODE = 18;
    // 选择出发城市请求码
    private static int ACTION_START_CITY_CHOOSE_CODE = 19;
    // 选择到达城市请求码
    private static int ACTION_END_CITY_CHOOSE_CODE = 20;
    private TextView tvStartSite, tvEndSite, tvStartTime, tvEndTime, tvSearch;
    private ImageView imgSwitch;

    /**
     * Set by the radio group; it decides whether a return date is shown, pickable and required at
     * search time.
     */
    private boolean isSingle = true;//是否是单程 ，false 往返
    private boolean isBuyPlane = true;//true 买飞机票，false 买火车票
    /**
     * The selected city ids; an empty string means none has been chosen yet. Search validation
     * compares these ids, not the displayed names.
     */
    private String startSiteId = "";
    private String endSiteId = "";
    /**
     * The date views show only "MM月dd日", so each year is kept here and prefixed at search time.
     * startYears starts as the current year; endYears stays empty until a return date is picked.
     */
    private String startYears = "";
    private String endYears = "";
    private RelativeLayout rootLy;
    /**
     * Loaded in the background in plane mode; null means the list has not arrived yet, and city
     * selection then retries the load instead of opening the picker.
     */
    private ArrayList<CityUseBean> cityBeen;

    @Override
    public int contentView() {
        return R.layout.activity_plane_ticket;
    }

    @Override
    public void initial(Bundle instanceBundle) {

        radioGroup = (RadioGroup) findViewById(R.id.activity_plane_way_group);
        rootLy = (RelativeLayout) findViewById(R.id.activity_plane_radoi_root_ly);

        Intent intent = getIntent();
        // A missing extra also yields 5, so plane mode is the default; any other value switches to
        // train mode and hides rootLy.
        int action = intent.getIntExtra(Constants.ACTION_PLANE_TRAIN, 5);
        if (action == 5) {
            isBuyPlane = true;
            toolbar.setCenterTitle(R.string.plane_ticket_title);
        } else {
            isBuyPlane = false;
            toolbar.setCenterTitle(R.string.train_ticket_title);
            rootLy.setVisibility(View.GONE);
        }

        showBackNavigation();
        tvStartSite = (TextView) findViewById(R.id.activity_plane_ticket_startsite_textview);
        tvEndSite = (TextView) findViewById(R.id.activity_plane_ticket_endsite_textview);
        tvStartTime = (TextView) findViewById(R.id.activity_plane_ticket_starttime_textview);
        tvEndTime = (TextView) findViewById(R.id.activity_plane_ticket_endtime_textview);
        tvSearch = (TextView) findViewById(R.id.activity_plane_ticket_search_result_btn);
        imgSwitch = (ImageView) findViewById(R.id.activity_plane_ticket_switch_imgview);

        radioGroup.setOnCheckedChangeListener(this);
        imgSwitch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvStartSite.setOnClickListener(this);
        tvEndSite.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);


        // Today's date is built as "MM月dd日" with zero-padded parts; Calendar.MONTH is zero-based,
        // hence the +1. For example, March 5 gives "03月05日".
        Calendar c = Calendar.getInstance();
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DAY_OF_MONTH);

        startYears = c.get(Calendar.YEAR) + "";

        String monthStr = "";
        String dayStr = "";

        if (curMonth < 10) {
            monthStr = "0" + curMonth;
        } else {
            monthStr = "" + curMonth;
        }

        if (curDay < 10) {
            dayStr = "0" + curDay;
        } else {
            dayStr = "" + curDay;
        }

        // Search parses this same text back, and onActivityResult compares against it, so all
        // three places must keep this format.
        String curDateTxt = monthStr + "月" + dayStr + "日";
        tvStartTime.setText(curDateTxt);

        if (isBuyPlane) {
            // The result is cast to ArrayList so it can later be passed as a Serializable extra to
            // CityListActivity; a list of another type would throw ClassCastException here.
            new BuyTicketCityListModel(this).getPlaneCityList(this, false, new BuyTicketCityListModel.IPlaneCity() {
                @Override
                public void setPlaneCityBean(List<CityUseBean> bean) {
                    cityBeen = (ArrayList<CityUseBean>) bean;
                }
            });
        }


        // planeTicketModel exists only in train mode, which is why the lifecycle overrides check
        // !isBuyPlane before using it.
        if (!isBuyPlane) {
            planeTicketModel = new PlaneTicketModel(this);
            getCurrentTrainCity();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Single-way hides the return date with INVISIBLE, which keeps its layout space; the text
        // and endYears are not cleared, so a return date picked earlier remains.
        switch (checkedId) {
            case R.id.activity_plane_slingle_way_btn://单程
                isSingle = true;
                tvEndTime.setVisibility(View.INVISIBLE);
                break;
            case R.id.activity_plane_goandback_way_btn://往返
                isSingle = false;
                tvEndTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_plane_ticket_startsite_textview://选择出发地
                startCityChooseActivity(ACTION_START_CITY_CHOOSE_CODE);
                break;
            case R.id.activity_plane_ticket_endsite_textview://选择到达地
                startCityChooseActivity(ACTION_END_CITY_CHOOSE_CODE);
                break;
            // Names and ids are swapped together so each displayed city stays paired with its id.
            case R.id.activity_plane_ticket_switch_imgview://切换地点
                String startSite = tvStartSite.getText().toString();
                String endSite = tvEndSite.getText().toString();
                tvStartSite.setText(endSite);
                tvEndSite.setText(startSite);
                String oldStartSiteId = startSiteId;
                startSiteId = endSiteId;
                endSiteId = oldStartSiteId;
                break;
            case R.id.activity_plane_ticket_starttime_textview://选择出发的时间
                Intent startTimeIntent = new Intent(this, DatePickerActivity.class);
                startTimeIntent.putExtra("mode", DatePickerActivity.PICK_MODE_SINGLE);
                startActivityForResult(startTimeIntent, ACTION_START_TIME_CODE);

                break;
            case R.id.activity_plane_ticket_endtime_textview://选择返回的时间
                // The return date picker opens only in round-trip mode.
                if (!isSingle) {
                    Intent endTimeIntent = new Intent(this, DatePickerActivity.class);
                    endTimeIntent.putExtra("mode", DatePickerActivity.PICK_MODE_SINGLE);
                    startActivityForResult(endTimeIntent, ACTION_END_TIME_CODE);
                }
                break;
            case R.id.activity_plane_ticket_search_result_btn://搜索
                // This check comes first, and two empty ids are equal, so with neither city chosen
                // the user gets the "must differ" message rather than a "choose city" one.
                if (startSiteId.equals(endSiteId)) {
                    Toast.makeText(PlaneTicketActivity.this, getResources().getString(R.string.picker_choose_start_endsite_notsame), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(startSiteId)) {
                    Toast.makeText(this, getResources().getString(R.string.picker_choose_goto_city_name), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(endSiteId)) {
                    Toast.makeText(this, getResources().getString(R.string.picker_choose_back_city_name), Toast.LENGTH_SHORT).show();
                    break;
                }
                final Intent intentSearch;
                if (isBuyPlane) {
                    intentSearch = new Intent(this, SelectAirTicketActivity.class);
                } else {
                    intentSearch = new Intent(this, SelectTrainTicketActivity.class);
                }
                final String startSiteTxt = tvStartSite.getText().toString();
                final String endSiteTxt = tvEndSite.getText().toString();
                final String startTimeTxt = tvStartTime.getText().toString();
                final String endTimeTxt = tvEndTime.getText().toString();


                // Only a round trip requires a return date.
                if (!isSingle && TextUtils.isEmpty(endTimeTxt)) {
                    Toast.makeText(this, getResources().getString(R.string.picker_choose_backtime), Toast.LENGTH_SHORT).show();
                    break;
                }
                // "03月05日" becomes "03-05", and then the year plus "-03-05" gives a yyyy-MM-dd
                // string. With no return date picked, endTimes is just "-".
                String startMonthDaya = startTimeTxt.replace("月", "-").replace("日", "");
                String endMonthDaya = endTimeTxt.replace("月", "-").replace("日", "");
                String startTimes = startYears + "-" + startMonthDaya;
                String endTimes = endYears + "-" + endMonthDaya;

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                long startL, endL;
                // A parse failure, such as the bare "-" for a missing return date, skips the order
                // check and is only logged, so the search still proceeds.
                try {

                    Calendar c = Calendar.getInstance();
                    Date startDate = dateFormat.parse(startTimes);
                    Date endDate = dateFormat.parse(endTimes);
                    c.clear();
                    c.setTime(startDate);
                    startL =c.getTimeInMillis();

                    Log.e(  "  ","startL..."+startL);
                    c.clear();
                    c.setTime(endDate);
                    endL = c.getTimeInMillis();

                    Log.e("  ","endL..."+endL);


                    // Only a return earlier than departure is rejected; the same day passes
                    // because the times are equal.
                    if(!isSingle && endL<startL){
                        Toast.makeText(this, getResources().getString(R.string.plane_choose_back_time_toast), Toast.LENGTH_SHORT).show();
                        break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The bean carries the ids, the display names and the year-qualified dates;
                // backTime is set even for a single trip.
                final BuyPlaneAndTrainBean bean = new BuyPlaneAndTrainBean();
                bean.setStartTime(startTimes);
                bean.setBackTime(endTimes);
                bean.setSingle(isSingle);
                bean.setBuyPlane(isBuyPlane);
                bean.setStartSite(startSiteTxt);
                bean.setEndSite(endSiteTxt);
                bean.setStartSiteId(startSiteId);
                bean.setEndSiteId(endSiteId);

                intentSearch.putExtra(Constants.ACTION_SEARCH_DATA, bean);

                startActivity(intentSearch);

                break;

        }
    }

    /**
     * 开始跳转城市选择界面
     */
    private void startCityChooseActivity(int requestCode) {
        //飞机
        if (isBuyPlane) {
            // While the list is still missing, this tap only shows a toast and retries the load;
            // the picker opens on a later tap once cityBeen is set.
            if (cityBeen == null) {
                Toast.makeText(this, getString(R.string.picker_request_plane_city_faild_secondrequest), Toast.LENGTH_SHORT).show();
                new BuyTicketCityListModel(this).getPlaneCityList(this, true, new BuyTicketCityListModel.IPlaneCity() {
                    @Override
                    public void setPlaneCityBean(List<CityUseBean> bean) {
                        cityBeen = (ArrayList<CityUseBean>) bean;
                    }
                });
            } else {
                Intent intentCity = new Intent(this, CityListActivity.class);
                // The request code is passed through so onActivityResult knows whether to fill the
                // start or the end city.
                intentCity.putExtra("cityGrade", CityListActivity.CITY_LIST_GRADE_AIR);
                intentCity.putExtra("JUMP_ATTR_KEY_CITY", cityBeen);
                startActivityForResult(intentCity, requestCode);
            }
        } else { //火车票
            // Train mode uses its own city picker, with no preloaded list.
            Intent intentCity = new Intent(this, TrainCityActivity.class);
            startActivityForResult(intentCity, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent, a start-date request warns only while the shown date is still
        // today, an end-date request always warns, and a city request is ignored.
        if (data == null) {
            if (requestCode == ACTION_START_TIME_CODE) {
                //未选择日期且出发日期仍为当天时提示
                Calendar c = Calendar.getInstance();
                int curMonth = c.get(Calendar.MONTH) + 1;
                int curDay = c.get(Calendar.DAY_OF_MONTH);

                String monthStr = "";
                String dayStr = "";

                if (curMonth < 10) {
                    monthStr = "0" + curMonth;
                } else {
                    monthStr = "" + curMonth;
                }

                if (curDay < 10) {
                    dayStr = "0" + curDay;
                } else {
                    dayStr = "" + curDay;
                }

                String curDateTxt = monthStr + "月" + dayStr + "日";
                String dateMsg = tvStartTime.getText().toString();
                if (curDateTxt.equals(dateMsg)) {
                    Toast.makeText(PlaneTicketActivity.this, getResources().getString(R.string.picker_choose_gotime), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == ACTION_END_TIME_CODE) {
                Toast.makeText(PlaneTicketActivity.this, getResources().getString(R.string.picker_choose_backtime), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (requestCode == ACTION_START_CITY_CHOOSE_CODE) {
            //显示的值，跟保持的值
            CityUseBean cityBean = (CityUseBean) data.getSerializableExtra("RESULT_KEY_CITY_BEAN");
            // The id is used for validation and for the search bean; the name is what the user
            // sees.
            startSiteId = cityBean.getId();
            tvStartSite.setText(cityBean.getName());
        } else if (requestCode == ACTION_END_CITY_CHOOSE_CODE) {
            //显示的值，跟保持的值
            CityUseBean cityBean = (CityUseBean) data.getSerializableExtra("RESULT_KEY_CITY_BEAN");
            endSiteId = cityBean.getId();
            tvEndSite.setText(cityBean.getName());
        } else if (requestCode == ACTION_START_TIME_CODE) {
            //出发时间的处理
            List<java.util.Date> selectedDate = (List<java.util.Date>) data.getSerializableExtra("selectDates");
            if (selectedDate != null) {
                if (selectedDate.size() > 0) {
                    // The substrings assume the pattern's 11-character form: characters 5 to 10
                    // give "03月05日" after the 4-digit year and "年", and characters 0 to 3 give the
                    // year.
                    String startTime = TimeFormat.getTime(selectedDate.get(0), "yyyy年MM月dd日");
                    tvStartTime.setText(startTime.substring(5, 11));
                    startYears = startTime.substring(0, 4);
                }
            }

        } else if (requestCode == ACTION_END_TIME_CODE) {
            //回来时间的处理
            List<java.util.Date> selectedDate = (List<java.util.Date>) data.getSerializableExtra("selectDates");
            if (selectedDate != null) {
                if (selectedDate.size() > 0) {
                    // Same slicing as the departure date, filling endYears for the return date.
                    String endTime = TimeFormat.getTime(selectedDate.get(0), "yyyy年MM月dd日");
                    tvEndTime.setText(endTime.substring(5, 11));
                    endYears = endTime.substring(0, 4);
                }
            }
        }
    }


    private PlaneTicketModel planeTicketModel;

    /**
     * Sends the province and city from the last GPS fix, with 1 when its error code is 0 and 0
     * otherwise; without a fix or a province it sends empty strings and 0. The model answers
     * through getUseCurrentLocationResult.
     */
    public void getCurrentTrainCity() {//得到的是火车票的地址
        AMapLocation GpsLocation = MyApp.getInstance().getMyLocation();
        if (GpsLocation != null && !TextUtils.isEmpty(GpsLocation.getProvince())) {
            planeTicketModel.getUseCurrentLocation(GpsLocation.getProvince(), GpsLocation.getCity(), GpsLocation.getErrorCode() == 0 ? 1 : 0);
        } else {
            planeTicketModel.getUseCurrentLocation("", "", 0);
        }
    }

    /**
     * Continues only when the result code is 0, the activity is not destroyed and an area came
     * back. It then strips the city and area labels and asks the model for the matching train
     * city. replace removes every occurrence of a label, not only the trailing one.
     */
    public void getUseCurrentLocationResult(JsonCallback.ExtraData data, Area area) {
        if (data.code == 0) {
            if (!isDestroyed()) {
                if (area == null) {
                    return;
                }
                String cityName;
                if (area.getName().endsWith(getString(R.string.label_city)) || area.getName().endsWith(getString(R.string.label_area))) {
                    cityName = area.getName().replace(getString(R.string.label_city), "").replace(getString(R.string.label_area), "");
                } else {
                    cityName = area.getName();
                }
                planeTicketModel.getCurrentTrainCity(cityName);
            }
        }
    }

    /**
     * Last step of the location chain: it sets the start city and its id, overwriting any start
     * city the user has already picked.
     */
    public void getCurrentTrainCityResult(CityUseBean cityUseBean) {
        if (!isDestroyed()) {
            startSiteId = cityUseBean.getId();
            tvStartSite.setText(cityUseBean.getName());
        }
    }

    @Override
    protected void onPause() {
        // Pending model requests are cancelled here and again in onStop and onDestroy, and only in
        // train mode, since that is the only mode that creates planeTicketModel.
        if (!isBuyPlane) {
            planeTicketModel.cancelRequest();
        }
        super.onPause();
    }


    @Override
    protected void onStop() {
        if (!isBuyPlane) {
            planeTicketModel.cancelRequest();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (!isBuyPlane) {
            planeTicketModel.cancelRequest();
        }
        super.onDestroy();
    }
}
