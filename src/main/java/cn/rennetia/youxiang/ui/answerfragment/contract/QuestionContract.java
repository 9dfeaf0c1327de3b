/*
 * Declares the my-questions list pair: a presenter that loads a page from a RequsetInfo and a view
 * that receives the resulting RequsetInfo.
 */
package cn.rennetia.youxiang.ui.answerfragment.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.RequsetInfo;

public class QuestionContract {

    public interface QuestionView extends BaseView<QuestionPresenter> {

        void showMyQuestions(RequsetInfo info);

    }

    public interface QuestionPresenter extends Validatable {

        void loadMyQuestions(RequsetInfo info);
    }

}
