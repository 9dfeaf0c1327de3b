/*
 * Carries a request of memberId, objectType, page, pagesize and category strings, the same shape
 * as the attention and publish types, and adds no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class MyCollection extends BaseRequest<MyCollection.Request> {

    /**
     * Created here because the inner Request class can only be built with an enclosing
     * MyCollection.
     */
    public MyCollection() {
        request = new Request();
    }


    public class Request {
        public String memberId;
        public String objectType;
        public String page;
        public String pagesize;
        public String category;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
