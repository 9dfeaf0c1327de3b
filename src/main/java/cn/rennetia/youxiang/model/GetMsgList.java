/*
 * Pages a user's messages with page, pagesize and userId; the constructor creates the Request in
 * the inherited request field, and toMap maps it through FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class GetMsgList extends BaseRequest<GetMsgList.Request> {


    public GetMsgList() {
        request = new Request();
    }

    public class Request {
        public String page;
        public String pagesize;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
