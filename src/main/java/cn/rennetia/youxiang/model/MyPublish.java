/*
 * Holds a request of five Strings (memberId, objectType, page, pagesize and category) and keeps no
 * response data.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class MyPublish extends BaseRequest<MyPublish.Request> {

    /**
     * request is set at construction, so callers can fill its fields straight away.
     */
    public MyPublish() {
        request = new Request();
    }


    public class Request {
        public String memberId;
        public String objectType;
        public String page;
        public String pagesize;
        public String category;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
