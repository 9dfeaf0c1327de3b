/*
 * Names a message by msgId and its owner by userId for deletion; the constructor builds the
 * Request and toMap maps its fields through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class DeleteMsg extends BaseRequest<DeleteMsg.Request> {


    public DeleteMsg() {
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
