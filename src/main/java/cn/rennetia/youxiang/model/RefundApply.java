/*
 * Holds a Request with two Strings, orderId and category, and declares no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class RefundApply extends BaseRequest<RefundApply.Request> {

    /**
     * request is filled in here because the inner Request class can only be built with an outer
     * instance.
     */
    public RefundApply() {
        request = new Request();
    }


    public class Request {
        public String orderId;
        public String category;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
