/*
 * Sends the plane ticket screen's location lookups through OkGo and passes the results back to the
 * PlaneTicketActivity given in the constructor. Both requests are tagged with this model, so
 * cancelRequest can stop any that are still running.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.home.bean.Area;
import cn.rennetia.youxiang.ui.shop.bean.CityUseBean;
import cn.rennetia.youxiang.ui.shop.buyticket.activity.PlaneTicketActivity;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.TrainCityBean;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PlaneTicketModel {

    PlaneTicketActivity planeTicketActivity;


    public PlaneTicketModel(PlaneTicketActivity planeTicketActivity) {
        this.planeTicketActivity = planeTicketActivity;
    }

    /**
     * Searches train stations by city name and uses the first station of the first result as the
     * current city.
     */
    public void getCurrentTrainCity(final String cityName){
        OkGo.<List<TrainCityBean>>post("http://api.travelshop.example:8077/web/api/my/trainList")
                .params("filterValue",cityName)
                .tag(this)
                .execute(new JsonCallback<List<TrainCityBean>>() {

                    @Override
                    public void onSuccess(ExtraData data, List<TrainCityBean> trainCityBeen, Call call, Response response) {
                        // The result goes back only when the server code is 0 and the list is
                        // non-empty. Otherwise the activity gets no callback at all.
                        if(data.code == 0 && trainCityBeen != null && trainCityBeen.size() > 0){
                            // Assumes the first result has at least one station; an empty station
                            // list would throw here.
                            TrainCityBean.CityCodeBean cityCodeBean = trainCityBeen.get(0).getStation().get(0);
                            // A single space is passed as the index letter instead of a pinyin
                            // initial.
                            CityUseBean cityUseBean = new CityUseBean(" ", cityCodeBean.getStationCode(), cityCodeBean.getStationName());
                            planeTicketActivity.getCurrentTrainCityResult(cityUseBean);
                        }
                    }
                });
    }

    /**
     * Passes the server data and Area to the activity whatever the response code is, so the
     * activity must check data itself.
     */
    public void getUseCurrentLocation(String province,String city,int type){
        OkGo.<Area>get("http://api.travelshop.example:8077/web/api/recommend/loadAreaRecom")
                .tag(this)
                .params("province",province)
                .params("city",city)
                .params("type",type)
                .tag(this)
                .execute(new JsonCallback<Area>() {

                    @Override
                    public void onSuccess(ExtraData data, Area area, Call call, Response response) {
                        planeTicketActivity.getUseCurrentLocationResult(data,area);
                    }

                });
    }

    /**
     * Cancels every OkGo request tagged with this instance, covering both lookups above.
     */
    public void cancelRequest(){
        OkGo.getInstance().cancelTag(this);
    }
}
