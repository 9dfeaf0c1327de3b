/*
 * Holds a request of seven String fields (longitude, address, appUserId, latitude, content,
 * videoUrl and type) and declares no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class PublishCircle extends BaseRequest<PublishCircle.Request> {

    public PublishCircle() {
        request = new Request();
    }


    public class Request {
        /**
         * Coordinates are Strings here, so they reach toMap exactly as the caller formatted them.
         */
        public String longitude;
        public String address;
        public String appUserId;
        public String latitude;
        public String content;
        public String videoUrl;
        public String type;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
