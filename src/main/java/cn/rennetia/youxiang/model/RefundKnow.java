/*
 * Wraps a Request with a single String, orderId, and keeps no response data.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class RefundKnow extends BaseRequest<RefundKnow.Request> {

    public RefundKnow() {
        request = new Request();
    }


    public class Request {
        public String orderId;

        /**
         * If orderId was never assigned, it is null when this object reaches
         * FieldMapUtils.toFieldMap.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
