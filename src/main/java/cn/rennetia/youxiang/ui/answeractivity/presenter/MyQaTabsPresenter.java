/*
 * Supplies the fragments for the view through getFragments, in a fixed order: MyQuestionFragmet,
 * MyAnswerFragment, MyAttentionFragment. It makes no network requests. Its SimpleRequestApi
 * callbacks have empty bodies.
 */
package cn.rennetia.youxiang.ui.answeractivity.presenter;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.request.SimpleRequestApi;
import cn.rennetia.youxiang.model.SimpleResponse;
import cn.rennetia.youxiang.ui.answerfragment.v.MyAnswerFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.MyAttentionFragment;
import cn.rennetia.youxiang.ui.answerfragment.v.MyQuestionFragmet;
import cn.rennetia.youxiang.ui.answeractivity.contract.AnswerFragmentContract;

import java.util.ArrayList;
import java.util.List;

public class MyQaTabsPresenter implements SimpleRequestApi, AnswerFragmentContract.AnswerFragmentView {
    private AnswerFragmentContract.AnswerFragmentPresenter view;

    public MyQaTabsPresenter(AnswerFragmentContract.AnswerFragmentPresenter view) {
        this.view = view;
    }


    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    @Override
    public List<Fragment> getFragments() {
        // A new list is built on each call, but each fragment comes from its class's getInstance,
        // so those methods decide whether fragment objects are reused. The order here sets each
        // fragment's index.
        List<Fragment> list=new ArrayList<>();
        list.add(MyQuestionFragmet.getInstance());
        list.add(MyAnswerFragment.getInstance());
        list.add(MyAttentionFragment.getInstance());
        return list;
    }

    @Override
    public void requestWithCallback(String actionUrl, com.lzy.okgo.request.base.Request callback) {

    }

    @Override
    public void requestWithParam(String actionUrl, String result) {

    }

    @Override
    public void requestSimple(String url, SimpleResponse res) {
    }

    @Override
    public void requestWithResult(String actionUrl, com.lzy.okgo.model.Response result) {
    }

    @Override
    public void onFailure(String message) {

    }
}
