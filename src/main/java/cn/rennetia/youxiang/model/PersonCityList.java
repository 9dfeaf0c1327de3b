/*
 * Wraps a Request that declares no fields. Its toMap hands that empty object to
 * FieldMapUtils.toFieldMap, and no response fields are kept.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class PersonCityList extends BaseRequest<PersonCityList.Request> {

    public PersonCityList() {
        request = new Request();
    }


    public class Request {
        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
