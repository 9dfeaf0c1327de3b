/*
 * Declares the view, presenter and model contracts for the player sign-up screen. The presenter P
 * receives user actions, calls the model M with callbacks, and reports outcomes through the view
 * V, including turning the loading indicator on and off. Image upload and form submission are
 * separate calls. An upload reports its server paths through postImgSuccess. postAllData takes the
 * form fields and a list of image strings. The model's postAllDataModel takes the same fields plus
 * a uid and token, which the presenter supplies from the stored account.
 */
package cn.rennetia.youxiang.ui.signup.control;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.net.ManyImageCallback;
import cn.rennetia.youxiang.ui.community.bean.PostManyImgBean;
import cn.rennetia.youxiang.ui.signup.bean.ThankingBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface PlayerSignUpControl {
    interface
    V {
        void setLoadingIndicator(boolean active);
        void postImgSuccess(ArrayList<String> imgPaths);
        void postImgFail();
        /**
         * The presenter shown passes null here without making a request, so implementations must
         * accept null.
         */
        void setThingTxt(ThankingBean thankingBean);
        void getThingTxtFail();
        void postAllDataSuccess();
        void postAllDataFail();
        /**
         * Called when the save answer carries code -1102, which is kept apart from the general
         * failure callback.
         */
        void isHas();
    }

    interface P {
        void postManyImg(ArrayList<File> imgList);
        void onDestroy();
        void getThankingTxt();
        void postAllData(String activityId,
                         String name,
                         String sex,
                         String age,
                         String organiztion,
                         String phone,
                         String strong,
                         String joinManifesto,
                         String recommend,
                         List<String> imgList);
    }

    interface M {
        void postManyImgToResourceHttp(ArrayList<File> imgList, ManyImageCallback<PostManyImgBean> back);
        void getThingTxtHttp(JsonCallback<ThankingBean> back);
        void postAllDataModel(String uid,
                              String token,
                              String activityId,
                              String name,
                              String sex,
                              String age,
                              String organiztion,
                              String phone,
                              String strong,
                              String joinManifesto,
                              String recommend,
                              List<String> imgList,
                              JsonCallback<String> back);
    }
}
