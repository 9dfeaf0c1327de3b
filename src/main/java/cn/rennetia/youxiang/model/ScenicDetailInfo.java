/*
 * Requests one scenic spot by id: the constructor creates a Request, callers set its id, and toMap
 * passes it to FieldMapUtils; the class declares no reply fields of its own.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

/**
 * 景区详情 secnic/getSecnicById 的请求; 应答按 HomeRecommenHotCity 解析.
 */
@SuppressLint("ParcelCreator")
public class ScenicDetailInfo extends BaseRequest<ScenicDetailInfo.Request> {

    public ScenicDetailInfo() {
        request = new Request();
    }

    public class Request {
        public String id;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
