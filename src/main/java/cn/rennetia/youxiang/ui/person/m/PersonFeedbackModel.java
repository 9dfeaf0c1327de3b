/*
 * Submits the user's feedback text as one GET request tagged with this model.
 */
package cn.rennetia.youxiang.ui.person.m;

import cn.rennetia.youxiang.ui.person.PersonFeedbackContract;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

/**
 * 意见反馈
 */
public class PersonFeedbackModel implements PersonFeedbackContract.M {


    /**
     * The content goes in the query string along with uid and token.
     */
    @Override
    public void sendFeedback(String uid, String token, String content, AbsCallback cb) {
        OkGo.get("http://www.travelapp.example:8077/web/api/my/saveFeedback")
                .tag(this)
                .params("uid", uid)
                .params("token", token)
                .params("content", content)
                .execute(cb);
    }
}
