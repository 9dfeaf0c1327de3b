/*
 * Wraps one orderId for an order cancellation; the constructor sets up the Request in the
 * inherited request field, and toMap returns FieldMapUtils' map of its fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CancelOrder extends BaseRequest<CancelOrder.Request> {


    public CancelOrder() {
        request = new Request();
    }

    public class Request {
        public String orderId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
