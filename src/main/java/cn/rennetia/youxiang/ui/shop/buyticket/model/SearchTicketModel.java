/*
 * Posts a flight or train query as form parameters and hands the reply to the caller's
 * JsonCallback, which parses it into a list. Every request is tagged with the model instance, so
 * cancelRequest stops all of that instance's pending queries at once, flights and trains alike,
 * and leaves other instances alone.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainResultBean;

import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 航班、车次查询。日期为 yyyy-MM-dd，城市（站）为代码。
 */
public class SearchTicketModel {

    /**
     * 查询航班
     */
    public void searchFlights(String fromCity, String toCity, String date, JsonCallback<List<AirResultBean>> callback) {
        OkGo.<List<AirResultBean>>post("http://api.travelshop.example:8077/web/api/my/findFlights")
                .params("fromCity", fromCity)
                .params("toCity", toCity)
                .params("date", date)
                .tag(this)
                .execute(callback);
    }

    /**
     * 查询车次
     */
    public void searchTrains(String fromStation, String toStation, String date, JsonCallback<List<TrainResultBean>> callback) {
        OkGo.<List<TrainResultBean>>post("http://api.travelshop.example:8077/web/api/my/findTrains")
                .params("fromStation", fromStation)
                .params("toStation", toStation)
                .params("date", date)
                .tag(this)
                .execute(callback);
    }

    /**
     * SelectTrainTicketActivity calls this before each new train query and in onDestroy.
     */
    public void cancelRequest() {
        OkGo.getInstance().cancelTag(this);
    }
}
