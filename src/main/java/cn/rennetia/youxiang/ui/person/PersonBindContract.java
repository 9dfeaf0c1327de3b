/*
 * Contract for reading and changing a user's third-party account bindings. Each presenter call
 * carries user ID and token and matches a model call that adds an AbsCallback. The view receives
 * the bind info, or the int type of the binding that was removed or added.
 */
package cn.rennetia.youxiang.ui.person;

import cn.rennetia.youxiang.ui.login.bean.AuthBean;
import cn.rennetia.youxiang.ui.person.bean.BindInfo;

import com.lzy.okgo.callback.AbsCallback;

public interface PersonBindContract {

    interface V {

        void getBindInfoSuccess(BindInfo bindInfo);
        void unBindThirdPartySuccess(int type);
        void bindThirdPartySuccess(int type,AuthBean authBean);

        /**
         * 设置是否显示刷新加载
         * @param isLoading 是否显示正在加载
         */
        void showLoadingIndicator(boolean isLoading);

    }

    interface P {

        void getBindInfo(String userID,String token);

        void unBindThirdParty(String userID,String token,int type);

        /**
         * The oauthInfo given here is what the model's bindThirdParty receives as its authBean.
         */
        void bindThirdParty(String userID,String token,AuthBean oauthInfo,int type);

        void onDestroy();
    }

    interface M {

        void getBindInfo(String userID,String token, AbsCallback callback);

        void unBindThirdParty(String userID,String token,int type, AbsCallback callback);

        void bindThirdParty(String userID,String token,AuthBean authBean,int type, AbsCallback callback);
    }
}
