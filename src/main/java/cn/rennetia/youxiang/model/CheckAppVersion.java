/*
 * Carries the app version string for a version check; the constructor fills the inherited request
 * field with a Request, and toMap converts it with FieldMapUtils.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CheckAppVersion extends BaseRequest<CheckAppVersion.Request> {


    public CheckAppVersion() {
        request = new Request();
    }

    public class Request {
        public String version;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
