/*
 * Holds a Request of four Strings (mobilePhone, checkpassowrd, password and key) and declares no
 * response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class ResetPwd extends BaseRequest<ResetPwd.Request> {

    /**
     * Sets the inherited request field to a fresh inner Request, whose fields all start as null.
     */
    public ResetPwd() {
        request = new Request();
    }


    public class Request {
        public String mobilePhone;
        public String checkpassowrd;
        public String password;
        public String key;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
