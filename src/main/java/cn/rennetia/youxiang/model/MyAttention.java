/*
 * Holds only a request object of five Strings (memberId, objectType, page, pagesize and category),
 * with no response fields of its own.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class MyAttention extends BaseRequest<MyAttention.Request> {

    public MyAttention() {
        request = new Request();
    }


    public class Request {
        public String memberId;
        public String objectType;
        public String page;
        public String pagesize;
        public String category;

        /**
         * Fields the caller leaves unset are still null when this object is passed to
         * FieldMapUtils.toFieldMap.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
