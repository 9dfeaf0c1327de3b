/*
 * Holds a Request of imgBase64Str and userId strings, with no response fields.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class UploadHeaderPhoto extends BaseRequest<UploadHeaderPhoto.Request> {

    public UploadHeaderPhoto() {
        request = new Request();
    }


    public class Request {
        /**
         * This class neither encodes nor checks the image text; the caller must supply it already
         * as a String.
         */
        public String imgBase64Str;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
