/*
 * Wraps a one-field Request carrying userId; no response fields are declared here.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class QryUserInfo extends BaseRequest<QryUserInfo.Request> {

    public QryUserInfo() {
        request = new Request();
    }


    public class Request {
        public String userId;

        /**
         * An unset userId is still null when this object is passed to FieldMapUtils.toFieldMap.
         */
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
