/*
 * Splits the settings screen into a view that only renders dialogs, labels and download progress,
 * and a presenter that owns the cache, message-flag, logout and update actions. The presenter
 * calls back into the view for visible changes. Validatable lets it check that the view is still
 * active first.
 */
package cn.rennetia.youxiang.ui.setting.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.bean.CheckVersionUpdateBean;

import com.lzy.okgo.model.Progress;

public interface SettingContract {

    interface View extends BaseView<Presenter> {

        void showLogoutDialog();

        void showUpdateDialog(CheckVersionUpdateBean bean);

        void updateDownloadProgress(Progress progress);

        void showClearCacheDialog();

        void setCacheSize(String size);

        void finishPage();

        void showDownloadDialog();

        void setMsgToggle(boolean isOn);

        void dismissDownloadDialog();

    }

    interface Presenter extends Validatable {

        void clearCache();

        void confirmLogout();

        void switchMsgFlag(String msgFlag);

        void loadCacheSize();

        /**
         * Unlike switchMsgFlag, this mirrors the stored value onto the toggle instead of flipping
         * it.
         */
        void syncMsgFlag(String msgFlag);

        void logoff();

        void downloadUpdate(String version);

        void openAbout();

        void checkVersion();

    }


}
