package cn.rennetia.youxiang.ui.msgcenter.contract;

import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.bean.MsgListBean;

import java.util.List;

/**
 * 系统消息
 */
public interface MsgCenterContract {
    /**
     * Implemented by MsgCenterPresenter. The page number is passed as text, and openPage takes a
     * route path, an extras key and the extras.
     */
    interface Presenter extends Validatable {
        /**
         * 加载数据
         * @param page
         * @param isLoadMore
         */
        void loadMsgList(String page,boolean isLoadMore);

        /**
         * 删除消息
         * @param id
         */
        void deleteMsg(String id);

        /**
         * 打开页面
         * @param path
         * @param tag
         * @param bundle
         */
        void openPage(String path,String tag,Bundle bundle);
    }

    /**
     * The list view side. setTotalCount passes the server total as raw text, and the view parses
     * it when it decides whether more pages remain.
     */
    interface View2 extends BaseView<MsgCenterContract.Presenter> {


        /**
         * 加载出错
         */
        void showLoadMoreError();

        /**
         * 设置列表
         * @param result
         */
        void setMsgList(List<MsgListBean.Result> result);

        /**
         * 设置当前页码
         * @param pageIndex
         */
        void setPageIndex(int pageIndex);

        /**
         * 删除Item
         */
        void removeItem();

        /**
         * 继续加载数据
         * @param newList
         */
        void appendMsgList(List<MsgListBean.Result> newList);

        /**
         * 设置总条目数
         * @param totalcount
         */
        void setTotalCount(String totalcount);

        /**
         * 显示无消息
         */
        void showEmptyView(boolean isEmpty);
    }
}
