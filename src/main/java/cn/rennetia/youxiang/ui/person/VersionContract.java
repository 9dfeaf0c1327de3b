/*
 * Contract for fetching app version info with no arguments; the view gets either the Version or an
 * error signal.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.person.bean.Version;

import com.lzy.okgo.callback.AbsCallback;

public interface VersionContract {
    interface V {

        void getVersionInfoSuccess(Version version);

        void getVersionInfoError();

    }

    interface P {

        void getVersionInfo();

        void onDestroy();
    }

    interface M {

        void getVersionInfo(AbsCallback callback);
    }
}
