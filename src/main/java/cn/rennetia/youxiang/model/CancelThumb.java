/*
 * Builds a request to undo a thumb on an object, keyed by objectId, objectType and userId; the
 * constructor creates the Request and toMap maps it through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CancelThumb extends BaseRequest<CancelThumb.Request> {


    public CancelThumb() {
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
