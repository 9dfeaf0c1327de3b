/*
 * Sends a plane ticket order to the shop server with OkGo and reports the parsed CreateOrderBean
 * to the caller's JsonCallback.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateAirOrderRequestBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateOrderBean;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.List;

public class CreateAirOrderModel {

    /**
     * 创建飞机票订单
     * @param createAirOrderRequestBeen
     * @param jsonCallback
     */
    public void CreateAirOrder(List<CreateAirOrderRequestBean> createAirOrderRequestBeen, JsonCallback<CreateOrderBean> jsonCallback){
        // Every request bean is serialized as one JSON array under "beans". The user's uid and
        // token from AccountManager go along as form parameters.
        OkGo.<CreateOrderBean>post("http://api.travelshop.example:8077/web/api/my/creatFlightOrder")
                .params("uid", AccountManager.getUid())
                .params("token", AccountManager.getToken())
                .params("beans",new Gson().toJson(createAirOrderRequestBeen))
                .execute(jsonCallback);
    }
}
