/*
 * Pages the comments under one object: the Request carries objectId, page and pagesize as strings,
 * is created by the constructor, and is turned into a map by toMap through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CircleDetailCommontList extends BaseRequest<CircleDetailCommontList.Request> {


    public CircleDetailCommontList() {
        request = new Request();
    }

    public class Request {
        public String objectId;
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
