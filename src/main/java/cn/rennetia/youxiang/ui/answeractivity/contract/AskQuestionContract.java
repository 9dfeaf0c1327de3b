/*
 * Groups the question-asking interfaces: AskQuestionPresenter, a BaseView typed to
 * AskQuestionView, declares onQuestionPosted, while AskQuestionView, a Validatable, declares
 * postQuestion.
 */
package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.AskQuestionInfo;

public class AskQuestionContract {
    /**
     * postQuestion sends a single AskQuestionInfo; onQuestionPosted follows the reply.
     */
    public interface AskQuestionPresenter extends BaseView<AskQuestionView> {
        void onQuestionPosted();
    }
    public interface AskQuestionView extends Validatable {
        void postQuestion(AskQuestionInfo data);
    }
}
