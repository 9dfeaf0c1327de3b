/*
 * Contracts for awarding coins on a strategy: p takes a strategy id and coin count, m sends
 * HttpParams through a JsonCallback, and v gets success or an error message.
 */
package cn.rennetia.youxiang.ui.community.control;

import cn.rennetia.youxiang.net.JsonCallback;

import com.lzy.okgo.model.HttpParams;

public interface AwardsControl {
    interface v {
        void awardsSuccess();
        void awardFailed(String errorMsg);
    }

    interface p {
        void requestAward(String strategyId, String coinNm);
        void onDestroy();

    }

    interface m {
        void requestAwardM(HttpParams params, JsonCallback<String> callback);
    }
}
