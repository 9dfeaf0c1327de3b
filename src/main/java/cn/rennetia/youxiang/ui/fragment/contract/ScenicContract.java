/*
 * Pairs two interfaces for the Mine tab. The ScenicPresenter side displays the avatar, name, game
 * money, order counts, message tip and sign-in dialog. The ScenicView side opens pages, optionally
 * with a Bundle under a key, loads the data and signs in.
 */
package cn.rennetia.youxiang.ui.fragment.contract;

import android.os.Bundle;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface ScenicContract {

    /**
     * The presenter side of the Mine tab (SignInPresenter).
     */
    interface ScenicView extends Validatable {

        void openPage(String path);

        void openPageWithBundle(String path, String key, Bundle bundle);

        void loadMineData();

        void signIn();
    }

    /**
     * The screen side (MineFragment), extending BaseView with ScenicView as its parameter.
     */
    interface ScenicPresenter extends BaseView<ScenicView> {

        void showSignInDialog(int gameMoney, int integral);

        void loadAvatar(String avatarURL);

        void setUserName(String userName);

        void setGameMoney(String gameMoneyStr);

        /**
         * Order counts are passed as strings, unlike the sign-in dialog's int values.
         */
        void setWaitPayCount(String rows);

        void setWaitUseCount(String rows);

        void setWaitCommentCount(String rows);

        void setMsgTipVisible(String totalRecords);

        void setLiveCenterVisibility(int liveCenterVisibility);
    }

}
