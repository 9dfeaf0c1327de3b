package cn.rennetia.youxiang.ui.fragment.contract;

import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface ScenicContract {

    interface ScenicView extends Validatable {

        void showLoading();

        void showError(String msg);

        void openPage(String title, String link, Bundle params);

        void showEmpty();
    }

    /**
     * The presenter side extends BaseView with ScenicView as its parameter.
     */
    interface ScenicPresenter extends BaseView<ScenicView> {

        void selectTab(int id);

        void loadHot(String provinceId);

        void loadPage(String link);

        /**
         * Takes the tab id together with the position to scroll to.
         */
        void scrollTo(int id, int position);

        void loadDetail(String url);

        void loadList(String secnicId);

        void loadBanner(String name);

        void loadRecommend(String userId);

        void loadFooter(String travelId);
    }

}
