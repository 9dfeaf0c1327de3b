/*
 * Contract for sending feedback text with user ID and token; the model reports through an
 * AbsCallback and the view only hears of success.
 */
package cn.rennetia.youxiang.ui.person;

import com.lzy.okgo.callback.AbsCallback;

public interface PersonFeedbackContract {

    interface V {

        void sendSuccess();

    }

    interface P {

        void sendFeedback(String userId , String token , String content);

        void onDestroy();
    }

    interface M {

        void sendFeedback(String userId , String token , String content, AbsCallback callback);
    }
}
