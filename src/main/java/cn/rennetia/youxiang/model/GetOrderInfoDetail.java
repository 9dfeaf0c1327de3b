/*
 * Fetches one order's detail by orderId; the constructor creates the Request held in the inherited
 * request field, and toMap hands it to FieldMapUtils.toFieldMap for a map.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class GetOrderInfoDetail extends BaseRequest<GetOrderInfoDetail.Request> {


    public GetOrderInfoDetail() {
        request = new Request();
    }

    public class Request {
        public String orderId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
