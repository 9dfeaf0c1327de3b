/*
 * Holds a Request of identifier and identityType strings and keeps no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class ThirdLogin extends BaseRequest<ThirdLogin.Request> {

    /**
     * request is assigned here, as the non-static inner Request can only exist within a
     * ThirdLogin.
     */
    public ThirdLogin() {
        request = new Request();
    }


    public class Request {
        public String identifier;
        public String identityType;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
