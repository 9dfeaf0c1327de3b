/*
 * Defines the two halves of the "my publish" list screen. The presenter requests pages of the
 * user's published items and routes navigation. The view receives the results page by page and
 * keeps the next page number and total count that the presenter pushes to it. Which view callback
 * the presenter calls decides whether the list is replaced, extended or ended.
 */
package cn.rennetia.youxiang.ui.mypublish.contract;

import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.bean.MyPublishListBean;

import java.util.List;

public interface MyPublishContract {
    interface MyPublishPresenter extends Validatable {

        /**
         * 传入页码和是否刷新标记来加载用户发布的文章
         *
         * @param page
         * @param refresh
         */
        void loadPage(String page, boolean refresh);

        /**
         * 页面跳转
         *
         * @param path
         * @param bundle
         */
        void navigate(String path, Bundle bundle);
    }

    interface MyPublishView extends BaseView<MyPublishPresenter> {

        /**
         * 设置页码
         *
         * @param page
         */
        void setPage(int page);

        /**
         * 设置总条目数
         *
         * @param totalCount
         */
        void setTotalCount(String totalCount);

        /**
         * 传入查询结果来设置数据
         *
         * @param resultBean
         */
        void setData(final List<MyPublishListBean.Result> resultBean);

        /**
         * 传入查询结果来追加数据
         *
         * @param resultBean
         */
        void appendData(List<MyPublishListBean.Result> resultBean);

        /**
         * 显示加载更多数据错误
         */
        void showLoadMoreError();

        /**
         * 已经加载到最后一页，显示加载结束
         */
        void showLoadMoreEnd();

        /**
         * 切换无投稿内容的显示
         *
         * @param empty
         */
        void showEmpty(boolean empty);
    }
}
