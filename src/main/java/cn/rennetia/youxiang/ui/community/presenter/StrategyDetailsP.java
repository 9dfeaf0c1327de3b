/*
 * Fetches the detail of one strategy and sends a like for it. Results go to the details view,
 * using a model created in the constructor. onDestroy cancels OkGo requests tagged with that
 * model.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyDetailBean;
import cn.rennetia.youxiang.ui.community.control.StrategyDetailsControl;
import cn.rennetia.youxiang.ui.community.model.StrategyDetailsModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class StrategyDetailsP implements StrategyDetailsControl.p {


    private Context context;
    private StrategyDetailsControl.v view;

    private StrategyDetailsControl.m model;

    public StrategyDetailsP(Context context, StrategyDetailsControl.v view) {
        this.context = context;
        this.view = view;

        model = new StrategyDetailsModel();
    }


    @Override
    public void getStrategyMainData(String strategyId) {
        String uid = "";
        String token = "";
        if (AccountManager.isLogin()) {
            uid = AccountManager.getUid();
            token = AccountManager.getToken();
        }

        HttpParams params = new HttpParams();
        // Credentials go in only when uid is non-empty. Guests send just strategyId.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
            params.put("token", token);
        }
        params.put("strategyId", strategyId);
        model.getStrategyMainDataM(params, new JsonCallback<StrategyDetailBean>() {
            @Override
            public void onSuccess(ExtraData data, StrategyDetailBean strategyDetailBean, Call call, Response response) {
                view.setStrategyDetailsData(strategyDetailBean);
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }

    /**
     * Unlike getStrategyMainData, this reads uid and token without checking isLogin.
     */
    @Override
    public void requestLike(final String strategyId) {

        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();

        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("strategyId", strategyId);
        model.requestLikeM(params, new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData data, String s, Call call, Response response) {
                // Any onSuccess counts as a like; data.code is not checked here, unlike the like
                // handling in CommunityP.
                view.isRequestLikeSuccess(true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only onError reports false to the view.
                view.isRequestLikeSuccess(false);
            }
        });

    }
}
