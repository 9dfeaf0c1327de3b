/*
 * Sends a train ticket order to the shop server with OkGo and delivers the CreateOrderBean result
 * through the caller's JsonCallback.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.model;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateOrderBean;
import cn.rennetia.youxiang.ui.shop.buyticket.bean.impl.CreateTrainOrderRequestBean;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.List;

public class CreateTrainOrderModel {

    /**
     * 生成火车票订单
     * @param createTrainOrderRequestBeen
     * @param jsonCallback
     */
    public void CreateTrainOrder(List<CreateTrainOrderRequestBean> createTrainOrderRequestBeen, JsonCallback<CreateOrderBean> jsonCallback){
        // Only the first request bean is used, for both totalAmount and the JSON "bean" parameter.
        // An empty list throws IndexOutOfBoundsException before anything is sent, and any later
        // elements are ignored.
        OkGo.<CreateOrderBean>post("http://api.travelshop.example:8077/web/api/my/creatTrainOrder")
                .params("uid", AccountManager.getUid())
                .params("token", AccountManager.getToken())
                .params("totalAmount",createTrainOrderRequestBeen.get(0).getTotalAmount())
                .params("bean", new Gson().toJson(createTrainOrderRequestBeen.get(0)))
                .execute(jsonCallback);
    }
}
