/*
 * Pages a circle list for a user through page, pagesize and userId strings; the constructor
 * creates the Request and toMap converts it with FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class GetCircleList extends BaseRequest<GetCircleList.Request> {


    public GetCircleList() {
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
