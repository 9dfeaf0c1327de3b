/*
 * Request model for a message's detail: the constructor creates the inner Request holding msgId
 * and userId, and toMap copies those fields into a string map through FieldMapUtils.
 */
package cn.rennetia.youxiang.push.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class GetMsgDetail extends BaseRequest<GetMsgDetail.Request> {

    public GetMsgDetail() {
        request = new Request();
    }

    public class Request {
        public String msgId;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
