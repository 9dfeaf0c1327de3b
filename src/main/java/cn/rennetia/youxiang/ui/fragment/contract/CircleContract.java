package cn.rennetia.youxiang.ui.fragment.contract;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.rennetia.youxiang.adapter.CircleListAdapter;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.dialog.HeadChooseDialog;

/**
 * Contract between the circle list screen and its presenter.
 */
public interface CircleContract {

    /**
     * The view side. The presenter side below extends BaseView with this type as its parameter.
     */
    interface CircleView extends Validatable {

        void bindViews(RecyclerView rvGroups, LinearLayout llEmptyView, EditText etContent, CoordinatorLayout root);

        void showList(String type, boolean loadMore, boolean isCacheMode);

        void showError(String msg);

        void showEmpty();

        void finishRefresh();

        CircleListAdapter getAdapter();

        void hideEmpty();

        void showComment(String title, String content);

        /**
         * Opens a dynamic's detail by its id and url, with extra params passed in a Bundle.
         */
        void openDetail(Context context, String dynamicId, String url, Bundle params);
    }

    /**
     * Also takes the head chooser dialog, cover and tag through setters.
     */
    interface CirclePresenter extends BaseView<CircleView> {
        void reload();

        void setHeadDialog(HeadChooseDialog headDialog);

        void setCover(String cover);

        void setTag(String tagId);
    }
}
