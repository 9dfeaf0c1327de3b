package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.AnswerListInfo;
import cn.rennetia.youxiang.model.RequestDetailInfo;

public class AnswerDetailContract {
    /**
     * showUnfollowed is a separate entry point from showFollowed.
     */
    public interface AnswerDetailPresenter extends BaseView<AnswerDetailView> {
        void showFollowed();
        void showAnswers(AnswerListInfo data);
        void showQuestionDetail(RequestDetailInfo data);

        void showUnfollowed();
    }
    public interface AnswerDetailView extends Validatable {
        void requestAnswerList(AnswerListInfo data);
        void requestQuestionDetail(RequestDetailInfo data);
        /**
         * Follow and unfollow share one signature: the question id, then the user id.
         */
        void followQuestion(String questionId, String userId);
        void unfollowQuestion(String questionId, String userId);
    }
}
