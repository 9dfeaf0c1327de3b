package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.AskQuestionInfo;

public class AskQuestionContract {
    /**
     * loadQuestion fetches what showQuestion renders as a single AskQuestionInfo.
     */
    public interface AskQuestionPresenter extends BaseView<AskQuestionView> {
        void loadQuestion();
    }
    public interface AskQuestionView extends Validatable {
        void showQuestion(AskQuestionInfo data);
    }
}
