/*
 * Wraps the id of a contact to delete; the constructor installs a Request in the inherited request
 * field, and toMap returns the FieldMapUtils map of that id.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class DeleteContactInfo extends BaseRequest<DeleteContactInfo.Request> {


    public DeleteContactInfo() {
        request = new Request();
    }

    public class Request {
        public String id;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
