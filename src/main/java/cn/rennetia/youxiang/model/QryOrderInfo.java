/*
 * Holds only request parameters: memberId, status, type, page and pagesize. All are Strings, which
 * toMap hands to FieldMapUtils.toFieldMap.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class QryOrderInfo extends BaseRequest<QryOrderInfo.Request> {

    /**
     * Created in the constructor, because the non-static inner Request needs an enclosing
     * QryOrderInfo.
     */
    public QryOrderInfo() {
        request = new Request();
    }


    public class Request {
        public String memberId;
        public String status;
        public String type;
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
