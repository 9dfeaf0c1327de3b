/*
 * Holds only a request of three Strings (objectId, type and content), which toMap hands to
 * FieldMapUtils.toFieldMap. No response data is kept.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class OrderComment extends BaseRequest<OrderComment.Request> {

    /**
     * The inner Request needs an enclosing OrderComment, hence it is created here.
     */
    public OrderComment() {
        request = new Request();
    }


    public class Request {
        public String objectId;
        public String type;
        public String content;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
