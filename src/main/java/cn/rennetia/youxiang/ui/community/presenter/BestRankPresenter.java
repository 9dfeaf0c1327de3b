/*
 * Loads one page of a ranking list of a given type and hands the items, plus the server's total
 * page count, to the view. Guests send empty uid and token values instead of leaving the keys out.
 * onAfter tells the view that loading is complete, so it can end its refresh state. onDestroy
 * cancels OkGo requests tagged with the model.
 */
package cn.rennetia.youxiang.ui.community.presenter;

import android.content.Context;

import cn.rennetia.youxiang.common.AccountManager;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.RankBean;
import cn.rennetia.youxiang.ui.community.control.BestRankControl;
import cn.rennetia.youxiang.ui.community.model.BestRankModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class BestRankPresenter implements BestRankControl.P {


    private Context context;
    private BestRankControl.V view;
    private BestRankControl.M model;


    public BestRankPresenter(Context context, BestRankControl.V view) {
        this.context = context;
        this.view = view;
        model = new BestRankModel();
    }


    @Override
    public void getBestRankDatalist(int type, int page) {
        // Empty strings mean a guest. Unlike most presenters here, both keys are still sent with
        // empty values.
        String uid = "";
        String token = "";
        if (AccountManager.isLogin()) {
            uid = AccountManager.getUid();
            token = AccountManager.getToken();
        }

        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", token);
        params.put("type", type);
        params.put("pageNumber", page);
        // Page size is fixed at 15, so the server's totalPage counts pages of 15.
        params.put("pageSize", 15);
        model.getBestRankDataListM(params, new JsonCallback<ArrayList<RankBean>>() {
            @Override
            public void onSuccess(ExtraData data, ArrayList<RankBean> rankBeans, Call call, Response response) {
                view.setBestRankDatalist(rankBeans, data.totalPage);
            }

            @Override
            public void onAfter(ArrayList<RankBean> rankBeans, Exception e) {
                super.onAfter(rankBeans, e);
                // getDataComplete is called from onAfter rather than from onSuccess, so it also
                // runs when the request failed.
                view.getDataComplete();
            }
        });

    }

    @Override
    public void onDestroy() {

        OkGo.getInstance().cancelTag(model);
    }
}
