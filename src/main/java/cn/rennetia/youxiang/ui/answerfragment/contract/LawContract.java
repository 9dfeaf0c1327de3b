/*
 * Declares the law screen's two sides: the presenter loads law questions from a LawInfo and loads
 * online lawyers with no input, and the view receives each result through its own method.
 */
package cn.rennetia.youxiang.ui.answerfragment.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.LawInfo;
import cn.rennetia.youxiang.model.OnlineLawer;

public class LawContract {

    public interface LawView extends BaseView<LawPresenter> {
        void showLawQuestions(LawInfo lawInfo);

        void showOnlineLawers(OnlineLawer info);

    }

    public interface LawPresenter extends Validatable {
        void loadLawQuestions(LawInfo info);

        void loadOnlineLawers();
    }
}
