/*
 * Updates an existing contact by id with birthday, firstname, idCard, mobilePhone and sex; it
 * mirrors AddCommonContactInfo but keys on id instead of memberId, and toMap maps the Request
 * through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class ModifyContactInfo extends BaseRequest<ModifyContactInfo.Request> {


    public ModifyContactInfo() {
        request = new Request();
    }

    public class Request {
        public String birthday;
        public String firstname;
        public String id;
        public String idCard;
        public String mobilePhone;
        public String sex;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
