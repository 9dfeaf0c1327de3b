/*
 * Sends a single secnicId string and keeps the response as a list of ScenicTicketsBean under the
 * name data rather than result. The list is null until setData is called.
 */
package cn.rennetia.youxiang.model;

import android.annotation.SuppressLint;

import cn.rennetia.youxiang.baselib.base.BaseRequest;
import cn.rennetia.youxiang.baselib.utils.FieldMapUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class ScenicTicketsInfo extends BaseRequest<ScenicTicketsInfo.Request> {

    private List<ScenicTicketsBean> data;

    public List<ScenicTicketsBean> getData() {
        return data;
    }

    public void setData(List<ScenicTicketsBean> data) {
        this.data = data;
    }

    /**
     * Builds the non-static inner Request, which needs this outer instance, so request is ready at
     * construction.
     */
    public ScenicTicketsInfo() {
        request = new Request();
    }

    public class Request {
        public String secnicId;

        public Map<String, String> toMap() {
            return FieldMapUtils.toFieldMap(this);
        }
    }
}
