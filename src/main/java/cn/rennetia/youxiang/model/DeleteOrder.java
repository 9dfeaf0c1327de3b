/*
 * Wraps one orderId for deleting an order; the constructor creates the Request held in the
 * inherited request field, and toMap converts it with FieldMapUtils.toFieldMap.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class DeleteOrder extends BaseRequest<DeleteOrder.Request> {


    public DeleteOrder() {
        request = new Request();
    }

    public class Request {
        public String orderId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
