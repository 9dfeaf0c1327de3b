/*
 * Sends a reward request for one strategy on behalf of the current account and reports the result
 * to the view, either as success or as a failure message taken from string resources. The
 * constructor creates its own AwardModel. Each call to requestAward reads uid and token from
 * AccountManager afresh. onDestroy asks OkGo to cancel requests tagged with that model instance,
 * so the owner should call it when the view goes away.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.control.AwardsControl;
import cn.rennetia.youxiang.ui.community.model.AwardModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class AwardPresenter implements AwardsControl.p {


    private Context context;
    private AwardsControl.v view;
    private AwardsControl.m model;


    public AwardPresenter(Context context, AwardsControl.v view) {
        this.context = context;
        this.view = view;

        model = new AwardModel();
    }

    @Override
    public void requestAward(String strategyId, String number) {

        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();

        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("strategyId", strategyId);
        // The amount is passed through as the caller's string, with no parsing or range check
        // here.
        params.put("admireAmount", number);

        model.requestAwardM(params, new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData data, String s, Call call, Response response) {
                // Only two server codes reach the view: 0 reports success and -901 shows the
                // not-enough-currency message. Any other code calls neither view method.
                if (data.code == 0) {
                    view.awardsSuccess();
                } else if (data.code == -901) {
                    view.awardFailed(context.getString(R.string.awards_game_currency_not_enough));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // onError always shows the generic reward-failure text, which is separate from the
                // -901 currency message above.
                view.awardFailed(context.getResources().getString(R.string.commutity_strategy_reward_fail));
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(model);
    }
}
