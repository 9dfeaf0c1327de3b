/*
 * Builds a reply to a comment: the constructor creates the Request stored in the inherited request
 * field, and toMap passes the filled Request to FieldMapUtils.toFieldMap to get its field map.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class AddCommentReplay extends BaseRequest<AddCommentReplay.Request> {


    public AddCommentReplay() {
        request = new Request();
    }

    public class Request {
        public String content;
        public String id;
        public String images;
        public String userId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
