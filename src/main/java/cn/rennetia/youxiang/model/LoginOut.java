/*
 * Wraps one id for a logout call; the constructor installs the Request and toMap returns
 * FieldMapUtils' map of that id.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class LoginOut extends BaseRequest<LoginOut.Request> {


    public LoginOut() {
        request = new Request();
    }

    public class Request {
        public String id;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
