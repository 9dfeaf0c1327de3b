/*
 * Pairs the common-info list screen with its presenter: the presenter gets the list widget, loads
 * pages and follows routes, and the view reports a chosen entry and its type string.
 */
package cn.rennetia.youxiang.ui.commoninfo.contract;

import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.bean.CommonUserInfoBean;

public interface CommonInfoContract {
    interface Presenter extends Validatable {

        void setRecyclerView(RecyclerView recyclerView);

        void navigate(String url);

        void loadPage(String page);
    }

    interface View2 extends BaseView<Presenter> {
        void onUserSelected(CommonUserInfoBean.Result item);

        String getType();
    }
}
