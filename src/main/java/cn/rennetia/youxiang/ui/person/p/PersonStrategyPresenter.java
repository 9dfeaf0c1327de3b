/*
 * Pages through the user's strategy posts and deletes single posts. getStrategy computes the page
 * from the last page loaded and the refresh flag, and skips the request when PersonUtil says
 * paging is exhausted. On code 0 it shows the list and records the server's total page count and
 * the new page. Deletion reports the list position back, so the view can remove that row.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.person.PersonStrategyContract;
import cn.rennetia.youxiang.ui.person.m.PersonStrategyModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonStrategyPresenter implements PersonStrategyContract.P {

    private PersonStrategyContract.M mModel;
    private PersonStrategyContract.V mView;
    /**
     * Last page loaded. It only advances on code 0; mTotalPage stays -1 until a total is known.
     */
    private int mPage = 1;
    private int mTotalPage = -1;

    public PersonStrategyPresenter(PersonStrategyContract.V view) {
        mView = view;
        mModel = new PersonStrategyModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getStrategy(String uid, String token, final boolean refresh) {
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)){
            mView.setLoadingComplete();
            return;
        }
        // Refresh requests page 1; otherwise the next page follows, so page 4 comes after page 3.
        final int page = refresh ? 1 : mPage + 1;
        mModel.getStrategy(uid, token, page, new JsonCallback<List<StrategyBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<StrategyBean> strategyBeen, Call call, Response response) {
                if (extraData.code == 0){
                    mView.showStrategy(strategyBeen, refresh);
                    mTotalPage = extraData.totalPage;
                    mPage = page;
                }
            }

            @Override
            public void onAfter(List<StrategyBean> strategyBeen, Exception e) {
                super.onAfter(strategyBeen, e);
                // Runs after success or error, so the list's loading state ends either way.
                mView.setLoadingComplete();
            }
        });
    }

    @Override
    public void deleteStrategy(String uid, String token, String id, final int position) {
        mModel.deleteStrategy(uid, token, id, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        // The position is the one the caller passed in, not a value taken from the
                        // response.
                        mView.deleteStrategySuccess(position);
                        break;

                }
            }
        });
    }
}
