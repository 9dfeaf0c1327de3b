/*
 * Builds a request holding a single id; the constructor creates its Request in the inherited
 * request field, and toMap passes it to FieldMapUtils.toFieldMap for a string map.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CancelAttention extends BaseRequest<CancelAttention.Request> {


    public CancelAttention() {
        request = new Request();
    }

    public class Request {
        public String id;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
