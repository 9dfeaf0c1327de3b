/*
 * Carries mobilePhone and password for a login call; the constructor creates the Request in the
 * inherited request field, and toMap maps both through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class Login extends BaseRequest<Login.Request> {


    public Login() {
        request = new Request();
    }

    public class Request {
        public String mobilePhone;
        public String password;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
