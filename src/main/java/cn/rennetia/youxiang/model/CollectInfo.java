/*
 * Sends a collect action described by category, memberId, objectId and objectType, and holds the
 * returned status string; the constructor creates the Requset so request is set before callers
 * fill it.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.Map;

@SuppressLint("ParcelCreator")
public class CollectInfo extends BaseRequest<CollectInfo.Requset> {

    private String status;



    public CollectInfo() {
        request = new Requset();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public class Requset {
        public String category;
        public String memberId;
        public String objectId;
        public String objectType;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
