package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.MyAnswerInfo;

import java.util.List;

public class MyAnswerContract {
    public interface MyAnswerPresenter extends BaseView<MyAnswerView> {
        void onAnswerPosted();
    }
    public interface MyAnswerView extends Validatable {
        /**
         * picPaths travels beside the info as a separate list of strings.
         */
        void postAnswer(MyAnswerInfo info, List<String> picPaths);
    }
}
