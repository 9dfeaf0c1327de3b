/*
 * The contract pairs the two roles of the main screen. View2 is implemented by MainPresenter and
 * covers tab fragments, user-info refresh, the version check and the update download. Presenter is
 * implemented by the screen, which receives version results and shows download progress.
 */
package cn.rennetia.youxiang.ui.main.contract;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.bean.CheckVersionUpdateBean;

import com.lzy.okgo.model.Progress;

import java.util.List;

public interface MainContract {
    interface View2 extends Validatable{
        List<Fragment> getFragments();

        void refreshUserInfo();

        void downloadUpdate(String downloadUrl);

        void checkVersion();
    }

    interface Presenter extends BaseView<MainContract.View2>{

        void showDownloading();

        void onVersionChecked(CheckVersionUpdateBean checkVersionUpdateBean);

        void showDownloadProgress(Progress progress);

        void hideDownloading();
    }
}
