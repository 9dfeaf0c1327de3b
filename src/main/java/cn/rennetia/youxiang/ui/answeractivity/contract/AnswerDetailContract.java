package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.AnswerListInfo;
import cn.rennetia.youxiang.model.RequestDetailInfo;

public class AnswerDetailContract {
    /**
     * refreshAnswers is a separate entry point from loadAnswers.
     */
    public interface AnswerDetailPresenter extends BaseView<AnswerDetailView> {
        void loadAnswers();
        void submitAnswer(AnswerListInfo data);
        void loadRequestDetail(RequestDetailInfo data);

        void refreshAnswers();
    }
    public interface AnswerDetailView extends Validatable {
        void showAnswerList(AnswerListInfo data);
        void showRequestDetail(RequestDetailInfo data);
        /**
         * Success and error share one signature: a time string, then the content.
         */
        void showAnswerSuccess(String time, String content);
        void showAnswerError(String time, String content);
    }
}
