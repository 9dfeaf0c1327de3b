/*
 * Pages the contacts of one member by memberId, page and pagesize; the constructor installs the
 * Request and toMap turns its fields into a map via FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class GetContactInfoList extends BaseRequest<GetContactInfoList.Request> {


    public GetContactInfoList() {
        request = new Request();
    }

    public class Request {
        public String memberId;
        public String page;
        public String pagesize;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
