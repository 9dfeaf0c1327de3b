/*
 * Builds a profile update for userId with birthday, cityCode, idCard, nickName and sex, all
 * strings; the constructor creates the Request and toMap turns it into a map through
 * FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class EditUserInfo extends BaseRequest<EditUserInfo.Request> {


    public EditUserInfo() {
        request = new Request();
    }

    public class Request {
        public String birthday;
        public String cityCode;
        public String idCard;
        public String nickName;
        public String sex;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
