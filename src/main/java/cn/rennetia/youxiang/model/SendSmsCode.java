/*
 * Holds a Request of mobilephone and type strings and no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class SendSmsCode extends BaseRequest<SendSmsCode.Request> {

    public SendSmsCode() {
        request = new Request();
    }


    public class Request {
        /**
         * The name is lowercase mobilephone, unlike mobilePhone in Register and ResetPwd; the two
         * are distinct field names.
         */
        public String mobilephone;
        public String type;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
