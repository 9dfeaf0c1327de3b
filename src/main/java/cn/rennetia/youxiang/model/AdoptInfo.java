/*
 * Builds a request naming a user, a question and an object; the constructor creates its Request,
 * and toMap turns the filled fields into a map through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class AdoptInfo extends BaseRequest<AdoptInfo.Request> {


    public AdoptInfo() {
        request = new Request();
    }

    public class Request {
        public String objectId;
        public String questionId;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
