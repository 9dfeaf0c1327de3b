/*
 * Holds an identifier and identityType for a phone-binding check; the constructor creates the
 * Request in the inherited request field, and toMap maps it with FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CheckIsBindPhone extends BaseRequest<CheckIsBindPhone.Request> {


    public CheckIsBindPhone() {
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
