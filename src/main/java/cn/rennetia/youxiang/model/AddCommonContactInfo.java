/*
 * Builds a request to add a contact for a member: the constructor installs an empty Request, the
 * caller sets birthday, firstname, idCard, memberId, mobilePhone and sex as strings, and toMap
 * returns FieldMapUtils' map of that Request.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class AddCommonContactInfo extends BaseRequest<AddCommonContactInfo.Request> {


    public AddCommonContactInfo() {
        request = new Request();
    }

    public class Request {
        public String birthday;
        public String firstname;
        public String idCard;
        public String memberId;
        public String mobilePhone;
        public String sex;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
