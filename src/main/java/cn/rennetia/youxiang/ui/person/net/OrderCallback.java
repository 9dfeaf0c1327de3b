package cn.rennetia.youxiang.ui.person.net;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.bean.HotelOrder;
import cn.rennetia.youxiang.ui.person.bean.IPersonOrder;
import cn.rennetia.youxiang.ui.person.bean.PlaneOrder;
import cn.rennetia.youxiang.ui.person.bean.TicketsOrder;
import cn.rennetia.youxiang.ui.person.bean.TrainOrder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback of the order lists. Their "data" is an array that mixes the four kinds of order; each
 * element is parsed as the class its "orderType" names (0 train, 1 plane, 2 hotel, 3 tickets, see
 * {@link IPersonOrder}). Elements of another type are left out.
 */
public abstract class OrderCallback extends JsonCallback<List<IPersonOrder>> {

    @Override
    protected List<IPersonOrder> convertData(String data) throws Exception {
        Gson gson = new Gson();
        JsonArray array = new JsonParser().parse(data).getAsJsonArray();
        List<IPersonOrder> orders = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            int type = object.has("orderType") ? object.get("orderType").getAsInt() : -1;
            Class<? extends IPersonOrder> cls;
            switch (type) {
                case IPersonOrder.TYPE_TRAIN:
                    cls = TrainOrder.class;
                    break;
                case IPersonOrder.TYPE_PLANE:
                    cls = PlaneOrder.class;
                    break;
                case IPersonOrder.TYPE_HOTEL:
                    cls = HotelOrder.class;
                    break;
                case IPersonOrder.TYPE_TICKETS:
                    cls = TicketsOrder.class;
                    break;
                default:
                    continue;
            }
            orders.add(gson.fromJson(object, cls));
        }
        return orders;
    }
}
