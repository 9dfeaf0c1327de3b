/*
 * Maps a TrainResultBean field by field onto a TrainDetailsBean and converts text along the way:
 * seat prices become doubles, counts become whole-number text and the arrival date is derived.
 * formatTrainResultBean does the mapping, with addCabin filtering and converting each seat class
 * and addDays working out the date. Neither helper throws for an empty, null or non-numeric value,
 * so a partly filled result still gives a bean. The class keeps no state, so one instance can
 * serve any number of calls.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import android.text.TextUtils;
import android.util.Log;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainDetailsBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainResultBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns one train query result into the detail bean shown by TrainDetailsActivity: head info plus
 * one cabin entry per seat class the train sells (a class without a numeric price is left out).
 */
public class TrainDetailsModel {

    public TrainDetailsBean formatTrainResultBean(TrainResultBean trainResultBean) {
        TrainDetailsBean bean = new TrainDetailsBean();
        bean.setTrainCode(trainResultBean.getTrain_code());
        bean.setTrainStartStop(trainResultBean.getFrom_station_name());
        bean.setTrainendStop(trainResultBean.getTo_station_name());
        bean.setTrainStartStopLine(trainResultBean.getFrom_station_code());
        bean.setTrainEndStopLine(trainResultBean.getTo_station_code());
        // Station names also serve as city names, because the result has no separate city fields.
        bean.setTrainStartCityName(trainResultBean.getFrom_station_name());
        bean.setTrainEndCityName(trainResultBean.getTo_station_name());
        bean.setTrainStartTime(trainResultBean.getStart_time());
        bean.setTrainendTime(trainResultBean.getArrive_time());
        bean.setTrainStartDate(trainResultBean.getTrain_date());
        // The arrival date depends on train_date, which SelectTrainTicketActivity fills when it is
        // missing; with no usable date, the end date is the same value as the start date, even
        // null.
        bean.setTrainendDate(addDays(trainResultBean.getTrain_date(), trainResultBean.getArrive_days()));

        // Seat classes are added in this fixed order, from 商务座 to 无座, and skipped classes leave no
        // gap, so the list order does not follow price.
        ArrayList<TrainDetailsBean.TrainCabinBean> cabinBeen = new ArrayList<>();
        addCabin(cabinBeen, "9", "商务座", trainResultBean.getSwz_price(), trainResultBean.getSwz_num());
        addCabin(cabinBeen, "P", "特等座", trainResultBean.getTdz_price(), trainResultBean.getTdz_num());
        addCabin(cabinBeen, "M", "一等座", trainResultBean.getYdz_price(), trainResultBean.getYdz_num());
        addCabin(cabinBeen, "O", "二等座", trainResultBean.getEdz_price(), trainResultBean.getEdz_num());
        addCabin(cabinBeen, "4", "软卧", trainResultBean.getRw_price(), trainResultBean.getRw_num());
        addCabin(cabinBeen, "3", "硬卧", trainResultBean.getYw_price(), trainResultBean.getYw_num());
        addCabin(cabinBeen, "2", "软座", trainResultBean.getRz_price(), trainResultBean.getRz_num());
        addCabin(cabinBeen, "1", MyApp.getInstance().getResources().getString(R.string.train_cabin_yz), trainResultBean.getYz_price(), trainResultBean.getYz_num());
        addCabin(cabinBeen, "WZ", "无座", trainResultBean.getWz_price(), trainResultBean.getWz_num());
        bean.setTrainCabinBeen(cabinBeen);
        Log.d("  ", bean.toString());
        return bean;
    }

    /**
     * The remaining count is kept as whole-number text (TrainDetailsAdapter parses it); anything
     * else, such as "--" or "无", counts as 0.
     */
    private void addCabin(ArrayList<TrainDetailsBean.TrainCabinBean> cabinBeen, String code, String grade, String price, String num) {
        // Double.parseDouble throws NumberFormatException for text such as "--" or an empty
        // string, and NullPointerException for null; both end the method, so the class is not
        // added. Example: price "553.5" with count "--" adds a cabin at 553.5 with "0" left.
        double cabinPrice;
        try {
            cabinPrice = Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        String residue = !TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num) ? num : "0";
        cabinBeen.add(new TrainDetailsBean.TrainCabinBean(code, grade, cabinPrice, residue));
    }

    /**
     * "2017-05-01" plus "1" gives "2017-05-02"; an unreadable date is returned as is.
     */
    private String addDays(String date, String days) {
        // Only a non-negative whole number of days is applied: "-1" or "1.0" fail isDigitsOnly, so
        // the date comes back unchanged.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(days) || !TextUtils.isDigitsOnly(days)) {
            return date;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // Calendar.add carries into the next month or year, so adding 1 to the last day of a
            // month gives the first day of the next.
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }
}
