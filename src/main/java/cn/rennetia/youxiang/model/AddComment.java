/*
 * Builds a comment submission: the constructor puts a fresh Request into the inherited request
 * field, the caller sets content, images, objectId, objectType and userId, and toMap hands that
 * Request to FieldMapUtils for a string map.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class AddComment extends BaseRequest<AddComment.Request> {


    public AddComment() {
        request = new Request();
    }

    public class Request {
        public String content;
        public String images;
        public String objectId;
        public String objectType;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
