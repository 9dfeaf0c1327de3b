/*
 * Holds a Request of mobilePhone, checkcode and password strings and no response fields. toMap
 * passes that Request to FieldMapUtils.toFieldMap.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class Register extends BaseRequest<Register.Request> {

    public Register() {
        request = new Request();
    }


    public class Request {
        public String mobilePhone;
        public String checkcode;
        /**
         * The password is held as the plain String the caller assigns; this class does nothing to
         * it before toMap.
         */
        public String password;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
