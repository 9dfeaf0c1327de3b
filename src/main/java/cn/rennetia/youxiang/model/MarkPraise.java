/*
 * Marks praise on an object given by objectId, objectType and userId, the same three fields
 * CancelThumb sends; the constructor creates the Request and toMap maps it via FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class MarkPraise extends BaseRequest<MarkPraise.Request> {


    public MarkPraise() {
        request = new Request();
    }

    public class Request {
        public String objectId;
        public String objectType;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
