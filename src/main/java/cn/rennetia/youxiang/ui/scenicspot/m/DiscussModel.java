/*
 * Fetches one page of a spot's discussions and saves a new discussion, each as a GET request whose
 * result goes to the caller's callback; only saving sends uid and token.
 */
package cn.rennetia.youxiang.ui.scenicspot.m;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.scenicspot.bean.Discuss;

import com.lzy.okgo.OkGo;

import java.util.List;

public class DiscussModel {
    /**
     * Pages by time rather than by number: the caller passes an end date as endDate and gets at
     * most 20 entries, with the spot id under the key soptId.
     */
    public void getDiscussList(String spotId, String time, JsonCallback<List<Discuss>> callback) {
        OkGo.get("http://api.example:8077/web/api/spot/discuss")
                .params("soptId", spotId)
                .params("endDate", time)
                .params("pageSize", 20)
                .tag(this)
                .execute(callback);
    }

    public void saveDiscuss(String spotId, String content, JsonCallback callback) {
        OkGo.get("http://api.example:8077/web/api/spot/saveDiscuss")
                .params("soptId", spotId)
                .params("uid", AccountManager.getUid())
                .params("token", AccountManager.getToken())
                .params("content", content)
                .tag(this)
                .execute(callback);
    }
}
