/*
 * Builds a phone-binding request: the Request holds a checkCode, a credential, identifier and
 * identityType, a mobilePhone and profile fields headPortrait and nickName, and toMap turns them
 * into a map via FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class BindPhone extends BaseRequest<BindPhone.Request> {


    public BindPhone() {
        request = new Request();
    }

    public class Request {
        public String checkCode;
        public String credential;
        public String headPortrait;
        public String identifier;
        public String identityType;
        public String mobilePhone;
        public String nickName;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
