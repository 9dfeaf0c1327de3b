/*
 * Loads the user's tour posts page by page and handles deleting, liking and reporting one post.
 * getTour keeps the last page and the server's total page count between calls, and skips the
 * request when PersonUtil reports paging is exhausted. It fetches page 1 on refresh or the next
 * page otherwise. Delete and like pass the caller's list position back to the view on code 0,
 * while report gives its result only as a toast. onDestroy drops the view and cancels requests
 * tagged with the model.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.community.bean.TourBean;
import cn.rennetia.youxiang.ui.person.PersonTourContract;
import cn.rennetia.youxiang.ui.person.m.PersonTourModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;
import cn.rennetia.youxiang.utils.T;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonTourPresenter implements PersonTourContract.P {

    private PersonTourContract.V mView;
    private PersonTourContract.M mModel;
    private int mPage = 1;
    /**
     * -1 means no total is known yet, before the first successful load.
     */
    private int mTotalPage = -1;

    public PersonTourPresenter(PersonTourContract.V view) {
        mView = view;
        mModel = new PersonTourModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getTour(String uid, String token, final boolean refresh) {
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)){
            mView.setLoadingComplete();
            return;
        }
        // For example, after page 5 was shown, a load-more asks for page 6.
        final int page = refresh ? 1 : mPage + 1;
        mModel.getTour(uid, token, page, new JsonCallback<List<TourBean>>() {
            @Override
            public void onSuccess(ExtraData extraData, List<TourBean> tourBeen, Call call, Response response) {
                if (extraData.code == 0){
                    // Page state only advances on code 0, so a failed load-more requests the same
                    // page next time.
                    mTotalPage = extraData.totalPage;
                    mPage = page;
                    mView.showTour(tourBeen, refresh);
                }
            }

            @Override
            public void onAfter(List<TourBean> tourBeen, Exception e) {
                super.onAfter(tourBeen, e);
                // OkGo calls onAfter after success or error, so the loading state ends on either
                // outcome.
                mView.setLoadingComplete();
            }
        });
    }

    @Override
    public void deleteTour(String uid, String token, String tourId, final int position) {
        mModel.deleteTour(uid, token, tourId, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        mView.deleteSuccess(position);
                        break;
                }
            }
        });
    }

    @Override
    public void likeTour(String uid, String token, String tourId, final int position) {
        mModel.likeTour(uid, token, tourId, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        // The position comes from the caller, letting the view update that row
                        // without reloading the list.
                        mView.likeTourSuccess(position);
                        break;
                }
            }
        });
    }

    @Override
    public void reportTour(String uid, String token, String tourId) {
        mModel.reportTour(uid, token, tourId, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData extraData, Object o, Call call, Response response) {
                switch (extraData.code) {
                    case 0:
                        T.showShort(R.string.community_report_success);
                        break;
                    // Any nonzero code counts as a failed report.
                    default:
                        T.showShort(R.string.community_report_fail);
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network or parse errors show the same failure toast as a nonzero code, so the
                // user gets feedback on every outcome of a report.
                T.showShort(R.string.community_report_fail);
            }
        });
    }
}
