/*
 * Loads paged strategy lists for the SuperMan screen and toggles collection of a strategy.
 * Credentials come from AccountManager, and the view gets the results. Paging sends credentials
 * only for a logged-in user, while collecting always reads them. onAfter signals loadComplete, and
 * onDestroy cancels OkGo requests tagged with the SuperManModel made in the constructor.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.control.SuperManControl;
import cn.rennetia.youxiang.ui.community.model.SuperManModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SuperManPresenter implements SuperManControl.P {


    private Context context;
    private SuperManControl.V view;

    private SuperManControl.M model;

    public SuperManPresenter(Context context, SuperManControl.V view) {
        this.context = context;
        this.view = view;
        model = new SuperManModel();
    }

    @Override
    public void getSuperManDataList(int page) {

        String uid = "";
        String token = "";
        if (AccountManager.isLogin()) {
            uid = AccountManager.getUid();
            token = AccountManager.getToken();
        }


        HttpParams params = new HttpParams();
        // With an empty uid, neither uid nor token is sent, so guests get an anonymous list.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
            params.put("token", token);
        }
        params.put("pageNumber", page);
        // Page size is fixed at 10, so totalPage counts pages of 10.
        params.put("pageSize", 10);
        model.getSuperManDataListM(params, new JsonCallback<ArrayList<StrategyBean>>() {
            @Override
            public void onSuccess(JsonCallback.ExtraData data, ArrayList<StrategyBean> strategyBeen, Call call, Response response) {
                // The list and totalPage are passed straight through, with no null check on data
                // or the list.
                view.setSuperDataList(strategyBeen, data.totalPage);
            }

            @Override
            public void onAfter(ArrayList<StrategyBean> strategyBeen, Exception e) {
                super.onAfter(strategyBeen, e);
                // loadComplete runs from onAfter, so the view ends its loading state after success
                // and failure alike.
                view.loadComplete();
            }
        });
    }

    @Override
    public void collectStrategy(String id, int isCollection) {
        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();
        // isCollection 0 sends method 1 and every other value sends 0; for example 1 sends 0. The
        // view is told the value sent, not the argument.
        final int requestMethod = (isCollection == 0) ? 1 : 0;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("commonId", id);
        // Type 1, the same value CommunityP.collectStrate sends for strategies.
        params.put("type", 1);
        params.put("method", requestMethod);
        model.getCollectM(params, new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData data, String result, Call call, Response response) {
                // Code 0 is success, and any other code is reported as a failure for the same
                // method value.
                if (data.code == 0) {
                    view.isCollectStrateSuccess(true, requestMethod);
                } else {
                    view.isCollectStrateSuccess(false, requestMethod);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A request error is also reported as a failure, again with the method that was
                // sent.
                view.isCollectStrateSuccess(false, requestMethod);
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
