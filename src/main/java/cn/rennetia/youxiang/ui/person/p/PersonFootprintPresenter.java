/*
 * Pages through the user's footprint list with the same refresh and load-more scheme as the other
 * person lists. mPage and mTotalPage follow the last code-0 reply, and mTotalPage stays -1 until
 * the first one. onDestroy clears the view and cancels OkGo requests tagged with the model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonFootprintContract;
import cn.rennetia.youxiang.ui.person.bean.Footprint;
import cn.rennetia.youxiang.ui.person.m.PersonFootprintModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonFootprintPresenter implements PersonFootprintContract.P {
    private PersonFootprintContract.V mView;
    private PersonFootprintContract.M mModel;
    private int mPage = 1;
    private int mTotalPage = -1;

    public PersonFootprintPresenter(PersonFootprintContract.V view) {
        mView = view;
        mModel = new PersonFootprintModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getFootprint(String uid, String token, final boolean refresh) {
        // If PersonUtil.outOfTotalPage rules out another page, no request is made and loading ends
        // at once.
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)) {
            mView.setLoadingComplete();
        } else {
            // Requests 20 items per page. A finished or failed request also calls
            // setLoadingComplete.
            final int page = refresh ? 1 : mPage + 1;
            mModel.getFootprint(uid, token, page, 20, new JsonCallback<List<Footprint>>() {
                @Override
                public void onSuccess(ExtraData data, List<Footprint> footprints, Call call, Response response) {
                    // The page counters advance only on code 0. A refresh asks for page 1, and
                    // after page 2 has loaded a load-more asks for page 3.
                    if (data.code == 0) {
                        mTotalPage = data.totalPage;
                        mPage = page;
                        mView.showFootprint(footprints, refresh);
                    }
                    // The null check skips this call once onDestroy has cleared mView, both here
                    // and in onError.
                    if (mView != null) {
                        mView.setLoadingComplete();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (mView != null) {
                        mView.setLoadingComplete();
                    }
                }
            });
        }
    }
}
