/*
 * Holds a checkCode and mobilePhone for a code check; the constructor sets the inherited request
 * field to a new Request, and toMap turns its fields into a map with FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CheckSmsCode extends BaseRequest<CheckSmsCode.Request> {


    public CheckSmsCode() {
        request = new Request();
    }

    public class Request {
        public String checkCode;
        public String mobilePhone;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
