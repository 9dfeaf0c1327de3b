package cn.rennetia.youxiang.ui.myattention.contract;

import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface MyAttentionContract {

    /**
     * The presenter owns the adapter and the paging state. The view only supplies the RecyclerView
     * and reacts to callbacks.
     */
    interface MyAttentionPresenter extends Validatable {

        /**
         * 绑定RecyclerView，设置列表
         *
         * @param recyclerView RecyclerView
         */
        void bindRecyclerView(RecyclerView recyclerView);


        /**
         * 加载列表页面
         *
         * @param page    页数
         * @param refresh 是否刷新
         */
        void loadPage(String page, boolean refresh);


        /**
         * 取消关注
         *
         * @param id       关注关系ID
         * @param position 列表索引
         */
        void cancelAttention(String id, int position);
    }


    /**
     * On a cancel tap the presenter calls onCancelClicked and leaves the call to cancelAttention
     * to the view.
     */
    interface MyAttentionView extends BaseView<MyAttentionPresenter> {

        /**
         * 取消关注
         *
         * @param id       要取消的关注关系ID
         * @param position 列表索引
         */
        void onCancelClicked(String id, int position);


        /**
         * 下拉刷新结束
         *
         * @param showEmpty 加载失败时为 true
         */
        void onRefreshFinished(boolean showEmpty);
    }
}
