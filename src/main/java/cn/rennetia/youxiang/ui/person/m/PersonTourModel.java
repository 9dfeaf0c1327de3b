/*
 * Sends the four OkGo GET requests of the personal circle screen: list one page of the user's
 * posts, delete a post, like a post and report a post. Every call adds the user id and the token,
 * tags the request with this model so the requests can be cancelled together, and leaves parsing
 * to the callback.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.net.Api;
import cn.rennetia.youxiang.ui.person.PersonTourContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 我的游圈
 */
public class PersonTourModel implements PersonTourContract.M {

    @Override
    public void getTour(String uid, String token, int page, AbsCallback callback) {
        // type is fixed at 0 and pageSize at 20, so only the page number changes between calls.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/journeyCircle")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("type", 0)
                .params("pageNumber", page)
                .params("pageSize", 20)
                .execute(callback);
    }

    @Override
    public void deleteTour(String uid, String token, String travelnotesId, AbsCallback callback) {
        // The post id is sent as journeyCircleId.
        OkGo.get("http://www.travelapp.example:8077/web/api/my/deleteJourneyCircle")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("journeyCircleId", travelnotesId)
                .execute(callback);
    }

    @Override
    public void likeTour(String uid, String token, String travelnoteId, AbsCallback callback) {
        // The path comes from Api. The post id is sent under the name strategyId, together with a
        // fixed type of 1.
        OkGo.get("http://www.travelapp.example:8077/web/api" + Api.COMMUNITY_LIKE)
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("strategyId", travelnoteId)
                .params("type", 1)
                .execute(callback);
    }

    @Override
    public void reportTour(String uid, String token, String travelnoteId, AbsCallback callback) {
        // Sends the id as journeyCircleId, the same parameter name that deleteTour uses.
        OkGo.get("http://www.travelapp.example:8077/web/api" + Api.COMMUNITY_REPORT_JOURNEYCIRCLE)
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("journeyCircleId", travelnoteId)
                .execute(callback);
    }
}
