/*
 * Copies a flight search result (AirResultBean) into the FlightDetailsBean used for display.
 * Takeoff and landing timestamps are split into date and time strings with formats from string
 * resources. Each cabin is reduced to its code, grade and final price.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import android.util.Log;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.MyApp;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.AirResultBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CabinInfosBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.FlightDetailsBean;

import java.util.ArrayList;

public class FlightDetailsModel {

    /**
     * Reads resources through MyApp.getInstance(), so the application instance must already exist.
     */
    public FlightDetailsBean formatAirResultBean(AirResultBean airResultBean){
        FlightDetailsBean bean = new FlightDetailsBean();
        bean.setAirLine(airResultBean.getAirline());
        bean.setAirLineName(airResultBean.getAirlineName());
        bean.setFlightNum(airResultBean.getFlightNum());
        // The takeoff and landing times must be digit strings of at least 12 characters.
        // Characters 0–4, 4–6 and 6–8 fill the date format, and 8–10 and 10–12 fill the time
        // format. A shorter string throws StringIndexOutOfBoundsException.
        bean.setTakeOffDate(String.format(MyApp.getInstance().getResources().getString(R.string.air_take_off_date),airResultBean.getTakeoffTime().substring(0,4),airResultBean.getTakeoffTime().substring(4,6),airResultBean.getTakeoffTime().substring(6,8)));
        bean.setTakeOffTime(String.format(MyApp.getInstance().getResources().getString(R.string.air_time),airResultBean.getTakeoffTime().substring(8,10),airResultBean.getTakeoffTime().substring(10,12)));
        bean.setLandingDate(String.format(MyApp.getInstance().getResources().getString(R.string.air_take_off_date),airResultBean.getLandingTime().substring(0,4),airResultBean.getLandingTime().substring(4,6),airResultBean.getLandingTime().substring(6,8)));
        bean.setLandingTime(String.format(MyApp.getInstance().getResources().getString(R.string.air_time),airResultBean.getLandingTime().substring(8,10),airResultBean.getLandingTime().substring(10,12)));
        bean.setTakeOffAirPortName(airResultBean.getTakeoffPortName());
        bean.setLandingAirPortName(airResultBean.getLandingPortName());
        bean.setTakeOffAirPortLine(airResultBean.getTakeoffPort());
        bean.setLandingAirPortLine(airResultBean.getLandingPort());
        // Only the adult airport and fuel prices are copied.
        bean.setAirPortPrice(airResultBean.getAdultAirportPrice());
        bean.setFuelPrice(airResultBean.getAdultFuelPrice());
        bean.setTakeoffCityName(airResultBean.getFromCityName());
        bean.setLandingCityName(airResultBean.getToCityName());
        bean.setTakeoffTerminalName(airResultBean.getFromTerminal());
        bean.setLandingTerminalName(airResultBean.getToTerminal());
        ArrayList<FlightDetailsBean.AirCabinBean> cabinBeen = new ArrayList<>();
        // Builds one AirCabinBean per cabin, in the same order. A null cabin list would throw
        // here.
        for(int i = 0;i < airResultBean.getCabinInfos().size();i++){
            FlightDetailsBean.AirCabinBean cabinBean = new FlightDetailsBean.AirCabinBean();
            CabinInfosBean cabinInfosBean = airResultBean.getCabinInfos().get(i);
            cabinBean.setCabin(cabinInfosBean.getCabin());
            cabinBean.setCabinGrade(cabinInfosBean.getCabinGrade());
            cabinBean.setFinallyPrice(cabinInfosBean.getFinallyPrice());
            cabinBeen.add(cabinBean);
        }
        bean.setAirCabinBeen(cabinBeen);
        Log.d("  ",bean.toString());
        return bean;
    }

}
