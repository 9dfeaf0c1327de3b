/*
 * Pages through the user's collected scenic spots and collected strategies, handing each page to
 * the view and then ending the load with setLoadingComplete. Both lists share one mPage/mTotalPage
 * pair, so loading one list moves the paging position that a load-more of the other list starts
 * from.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.StrategyBean;
import cn.rennetia.youxiang.ui.person.PersonCollectContract;
import cn.rennetia.youxiang.ui.person.m.PersonCollectModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.ui.scenicspot.bean.ScenicSpot;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonCollectPresenter implements PersonCollectContract.P {
    private PersonCollectContract.V mView;
    private PersonCollectContract.M mModel;
    /**
     * mPage is the last page loaded with code 0. mTotalPage stays -1 until a code-0 reply supplies
     * data.totalPage.
     */
    private int mPage = 1;
    private int mTotalPage = -1;

    public PersonCollectPresenter(PersonCollectContract.V view) {
        mView = view;
        mModel = new PersonCollectModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getScenicSpot(String uid, String token, final boolean refresh) {
        // When PersonUtil.outOfTotalPage reports no page left for this request, nothing is sent
        // and the view is only told that loading is done.
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)) {
            mView.setLoadingComplete();
        } else {
            // For example, a refresh asks for page 1, and a load-more with mPage at 3 asks for
            // page 4. The counters change only on a code-0 reply, so a failed load-more asks for
            // the same page again next time.
            final int page = refresh ? 1 : mPage + 1;
            mModel.getScenicSpot(uid, token, page, new JsonCallback<List<ScenicSpot>>() {
                @Override
                public void onSuccess(ExtraData data, List<ScenicSpot> scenicSpots, Call call, Response response) {
                    if (data.code == 0) {
                        mTotalPage = data.totalPage;
                        mPage = page;
                        mView.showScenicSpot(scenicSpots, refresh);
                    }
                }

                @Override
                public void onAfter(List<ScenicSpot> scenicSpots, Exception e) {
                    super.onAfter(scenicSpots, e);
                    mView.setLoadingComplete();
                }
            });
        }
    }

    @Override
    public void getStrategy(String uid, String token, final boolean refresh) {
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)) {
            mView.setLoadingComplete();
        } else {
            // Uses the same paging steps as getScenicSpot, with the same shared counters.
            final int page = refresh ? 1 : mPage + 1;
            mModel.getStrategy(uid, token, page, new JsonCallback<List<StrategyBean>>() {
                @Override
                public void onSuccess(ExtraData data, List<StrategyBean> strategyBeen, Call call, Response response) {
                    if (data.code == 0) {
                        mTotalPage = data.totalPage;
                        mPage = page;
                        mView.showStrategy(strategyBeen, refresh);
                    }
                }

                @Override
                public void onAfter(List<StrategyBean> strategyBeen, Exception e) {
                    super.onAfter(strategyBeen, e);
                    mView.setLoadingComplete();
                }
            });
        }
    }
}
