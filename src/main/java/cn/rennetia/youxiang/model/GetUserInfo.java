/*
 * Carries the userId for a user lookup; the constructor fills the inherited request field with a
 * new Request, and toMap returns FieldMapUtils' map of it.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class GetUserInfo extends BaseRequest<GetUserInfo.Request> {


    public GetUserInfo() {
        request = new Request();
    }

    public class Request {
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
