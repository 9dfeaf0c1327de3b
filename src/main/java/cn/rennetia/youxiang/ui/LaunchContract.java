/*
 * Pairs the launch screen view, which shows ads or leaves for the app, with the presenter that
 * times and loads them.
 */
package cn.rennetia.youxiang.ui;

import java.util.List;

public class LaunchContract {

    public interface View {
        void onShowLaunchAds(List<LaunchAds> adses);

        void onEnterApp(LaunchAds ads);
    }

    public interface Presenter {
        void start();

        void enterApp();

        void onDestroy();

        void enterAppWithLaunchAds(LaunchAds ads);
    }
}
