package cn.rennetia.youxiang.ui.mycollection.contract;

import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.bean.MyCollectionListBean;

import java.util.List;

/**
 * Pairs the collection list screen with the presenter that loads it page by page.
 */
public interface MyCollectionContract {

    /**
     * setPage receives the next page number to request. setTotalCount receives the server total as
     * raw text, which the view parses itself.
     */
    interface MyCollectionView extends BaseView<MyCollectionPresenter> {
        /**
         * 填充新返回的数据
         *
         * @param result List
         */
        void appendData(List<MyCollectionListBean.Result> result);

        /**
         * 设置总条目数
         *
         * @param totalCount String
         */
        void setTotalCount(String totalCount);

        /**
         * 设置当前请求页码
         *
         * @param requestPage int
         */
        void setPage(int requestPage);

        /**
         * 设置新页面显示的数据
         *
         * @param result List
         */
        void setData(List<MyCollectionListBean.Result> result);

        /**
         * 结束加载更多动画
         */
        void loadMoreEnd();

        /**
         * 加载更多失败
         */
        void loadMoreFail();

        /**
         * 显示空布局
         * @param showEmpty 是否显示空布局
         */
        void showEmpty(boolean showEmpty);
    }

    /**
     * Through Validatable, the presenter can check canProceed before it touches the view.
     */
    interface MyCollectionPresenter extends Validatable {
        /**
         * 加载收藏列表
         *
         * @param page       String
         * @param isRefresh 是否重新刷新
         */
        void loadCollections(String page, boolean isRefresh);

        /**
         * 打开详情页面
         *
         * @param path   String
         * @param bundle Bundle
         */
        void openDetail(String path, Bundle bundle);
    }

}
