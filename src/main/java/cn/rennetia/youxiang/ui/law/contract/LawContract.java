/*
 * Declares the law screen contract. The presenter loads a question's details, loads the online
 * lawyers and adopts an answer. The view receives each outcome through its matching show or
 * success method.
 */
package cn.rennetia.youxiang.ui.law.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.LawBean;
import cn.rennetia.youxiang.model.OnlineLawer;

public class LawContract {
    public interface LawView extends BaseView<LawPresenter> {

        void showLawDetail(LawBean response);

        void showOnlineLawyers(OnlineLawer response);

        void onAdoptSuccess();
    }

    public interface LawPresenter extends Validatable {

        void loadLawDetail(LawBean request);

        void loadOnlineLawyers();

        void adoptAnswer(String questionId, String answerId);
    }
}
