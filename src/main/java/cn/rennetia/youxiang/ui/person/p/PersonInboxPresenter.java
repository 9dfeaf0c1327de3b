/*
 * Pages through the user's inbox and can clear the whole inbox, passing code-0 results to the
 * view. mPage and mTotalPage track the last page loaded with code 0. onDestroy clears the view and
 * cancels OkGo requests tagged with the model object.
 */
package cn.rennetia.youxiang.ui.person.p;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.person.PersonInboxContract;
import cn.rennetia.youxiang.ui.person.bean.Inbox;
import cn.rennetia.youxiang.ui.person.m.PersonInboxModel;
import cn.rennetia.youxiang.ui.person.util.PersonUtil;

import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonInboxPresenter implements PersonInboxContract.P {
    private PersonInboxContract.V mView;
    private PersonInboxContract.M mModel;
    private int mPage = 1;
    private int mTotalPage = -1;

    public PersonInboxPresenter(PersonInboxContract.V view) {
        mView = view;
        mModel = new PersonInboxModel();
    }

    @Override
    public void onDestroy() {
        mView = null;
        OkGo.getInstance().cancelTag(mModel);
    }

    @Override
    public void getInbox(String uid, String token, final boolean refresh) {
        // When PersonUtil.outOfTotalPage rules out another page, no request is sent and loading
        // ends right away.
        if (PersonUtil.outOfTotalPage(mPage, mTotalPage, refresh)) {
            mView.setLoadingComplete();
        } else {
            // Requests 20 items per page: page 1 on refresh, else the one after mPage.
            final int page = refresh ? 1 : mPage + 1;
            mModel.getInbox(uid, token, page, 20, new JsonCallback<List<Inbox>>() {
                @Override
                public void onSuccess(ExtraData data, List<Inbox> inboxes, Call call, Response response) {
                    // The view receives the list before mPage and mTotalPage are updated. On a
                    // nonzero code neither counter changes, so the next load-more asks for the
                    // same page again.
                    if (data.code == 0) {
                        mView.showData(inboxes, refresh);
                        mTotalPage = data.totalPage;
                        mPage = page;
                    }
                }

                @Override
                public void onAfter(List<Inbox> inboxes, Exception e) {
                    // onAfter runs whether the request succeeded or failed, so loading is ended on
                    // both paths.
                    super.onAfter(inboxes, e);
                    mView.setLoadingComplete();
                }
            });
        }
    }

    @Override
    public void cleanInbox(String uid, String token) {
        // Only code 0 triggers cleanSuccess. The local page counters are not reset here.
        mModel.cleanInbox(uid, token, new JsonCallback<Object>() {
            @Override
            public void onSuccess(ExtraData data, Object o, Call call, Response response) {
                switch (data.code) {
                    case 0:
                        mView.cleanSuccess();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
