/*
 * Drives the community screen: the main feed, paged tour-circle and strategy lists, daily sign-in,
 * collecting strategies, reporting a journey circle and liking. Each method builds OkGo HttpParams
 * from AccountManager credentials, hands them to one CommunityModel call, and maps the callback
 * onto the community view. The constructor registers a collect view with CollectContract, and
 * onDestroy unregisters it before cancelling requests tagged with the model. Because of this
 * pairing, onDestroy must run once per instance.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.CommunityBean;
import cn.rennetia.youxiang.ui.community.bean.SignBean;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.community.control.CommunityControl;
import cn.rennetia.youxiang.ui.community.model.CommunityModel;
import cn.rennetia.youxiang.ui.login.v.LoginActivity;
import cn.rennetia.youxiang.ui.scenicspot.CollectContract;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityP implements CommunityControl.p {
    private Context context;
    private CommunityControl.v communityView;
    private CommunityControl.m model;

    /**
     * Package-private. It is registered with CollectContract in the constructor and unregistered
     * in onDestroy.
     */
    CollectContract.View view;

    public CommunityP(Context context, CommunityControl.v communityView, CollectContract.View view) {
        this.context = context;
        this.communityView = communityView;
        this.view = view;

        model = new CommunityModel();
        // If onDestroy is never called, this view stays registered.
        CollectContract.register(view);
    }

    /*获取社区数据*/
    @Override
    public void getCommunityMainData() {
        String uid = "";
        String token = "";
        if (AccountManager.isLogin()) {
            uid = AccountManager.getUid();
            token = AccountManager.getToken();
        }

        HttpParams params = new HttpParams();
        // Credentials are added only when uid is non-empty, so a guest request carries no uid or
        // token keys at all.
        if (!TextUtils.isEmpty(uid)) {
            params.put("token", token);
            params.put("uid", uid);
        }
        model.getCommunityMainDataM(params, new JsonCallback<CommunityBean>() {
            @Override
            public void onSuccess(ExtraData data, CommunityBean communityBean, Call call, Response response) {
                // A null bean is dropped without notifying the view.
                if (communityBean != null) {
                    communityView.setCommunityMainData(communityBean);
                }
            }

            @Override
            public void onAfter(CommunityBean communityBean, Exception e) {
                super.onAfter(communityBean, e);
            }
        });
    }

    @Override
    public void getTourCircleDate(int startNum) {
        String uid = "";
        String token = "";
        if (AccountManager.isLogin()) {
            uid = AccountManager.getUid();
            token = AccountManager.getToken();
        }

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("token", token);
            params.put("uid", uid);
        }
        // Sends type 2 with 10 items per page; startNum is sent as pageNumber unchanged.
        params.put("type", 2);
        params.put("pageNumber", startNum);
        params.put("pageSize", 10);
        model.getTourCircleDataM(params, new JsonCallback<ArrayList<TourBean>>() {
            @Override
            public void onSuccess(ExtraData data, ArrayList<TourBean> tourBeen, Call call, Response response) {
                // When the extra data is null, only loadDataFinish runs. onAfter then calls it
                // again, so the view can receive loadDataFinish twice for one request.
                if (data != null) {
                    communityView.setTourCircleDate(tourBeen, data.totalPage);
                } else {
                    communityView.loadDataFinish();
                }
            }

            @Override
            public void onAfter(ArrayList<TourBean> tourBeen, Exception e) {
                super.onAfter(tourBeen, e);
                communityView.loadDataFinish();
            }
        });

    }


    @Override
    public void getSignIn() {
        // Guests get the login screen and a toast, and no request is sent.
        if (!AccountManager.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            T.showShort(R.string.please_login);
        } else {
            String uid = AccountManager.getUid();
            String token = AccountManager.getToken();
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("uid", uid);
            model.getSignInM(params, new JsonCallback<SignBean>() {
                @Override
                public void onSuccess(ExtraData data, SignBean signBean, Call call, Response response) {
                    // A null bean counts as a failed sign-in, the same as onError.
                    if (signBean != null) {
                        communityView.setSignIn(signBean);
                    } else {
                        communityView.signFail();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    communityView.signFail();
                }
            });
        }
    }

    @Override
    public void getTrategyData(int startNum) {
        String uid = "";
        String token = "";
        if (AccountManager.isLogin()) {
            uid = AccountManager.getUid();
            token = AccountManager.getToken();
        }

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
            params.put("token", token);
        }
        params.put("type", 2);
        params.put("pageNumber", startNum);
        params.put("pageSize", 10);
        model.getStrategyDataM(params, new JsonCallback<ArrayList<StrategyBean>>() {
            @Override
            public void onSuccess(ExtraData data, ArrayList<StrategyBean> strategyBeen, Call call, Response response) {
                if (data != null) {
                    communityView.setTrategyData(strategyBeen, data.totalPage);
                } else {
                    communityView.loadDataFinish();
                }
            }

            @Override
            public void onAfter(ArrayList<StrategyBean> strategyBeen, Exception e) {
                super.onAfter(strategyBeen, e);
                communityView.loadDataFinish();
            }
        });
    }

    @Override
    public void collectStrate(String id, int isCollection) {
        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();
        int method;
        // isCollection 0 maps to method 1 and every other value to method 0; for example 1 sends
        // method 0.
        if (isCollection == 0) {
            method = 1;
        } else {
            method = 0;
        }
        // A final copy lets the anonymous callback read the value. The view is told which method
        // was sent, not the isCollection argument.
        final int requestMethod = method;
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("commonId", id);
        // Type 1 is sent for strategy collection. SuperManPresenter.collectStrategy sends the same
        // value.
        params.put("type", 1);
        params.put("method", method);
        model.getCollectM(params, new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData data, String result, Call call, Response response) {
                // Any nonzero code is reported to the view as a failure.
                if (data.code == 0) {
                    communityView.isCollectStrateSuccess(true, requestMethod);
                } else {
                    communityView.isCollectStrateSuccess(false, requestMethod);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                communityView.isCollectStrateSuccess(false, requestMethod);
            }
        });

    }


    /**
     * Reads uid and token with no isLogin check, unlike getSignIn.
     */
    @Override
    public void reportJourneyP(String tourId) {

        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();

        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("journeyCircleId", tourId);

        model.postReportJourney(params, new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData data, String result, Call call, Response response) {
                if (data.code == 0) {
                    communityView.reportJourneyCircle(true);
                } else {
                    communityView.reportJourneyCircle(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                communityView.reportJourneyCircle(false);
            }
        });
    }


    @Override
    public void likeJourney(String strategyId) {

        String uid = AccountManager.getUid();
        String token = AccountManager.getToken();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("strategyId", strategyId);
        params.put("type", 1);

        model.postLikeJourney(params, new JsonCallback<String>() {
            @Override
            public void onSuccess(ExtraData data, String s, Call call, Response response) {

                if (data.code == 0) {
                    communityView.likeJourneyView(true);
                } else {
                    communityView.likeJourneyView(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                communityView.likeJourneyView(false);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregisters the collect view first, then cancels OkGo requests tagged with the model.
        CollectContract.unregister(view);
        OkGo.getInstance().cancelTag(model);
    }
}
