/*
 * Wraps a Request with one String, id, and declares no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class SignInfo extends BaseRequest<SignInfo.Request> {

    /**
     * Created here because the inner Request class needs an enclosing SignInfo.
     */
    public SignInfo() {
        request = new Request();
    }


    public class Request {
        public String id;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
