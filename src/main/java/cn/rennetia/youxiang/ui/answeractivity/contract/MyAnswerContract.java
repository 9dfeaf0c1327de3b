package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.MyAnswerInfo;

import java.util.List;

public class MyAnswerContract {
    public interface MyAnswerPresenter extends BaseView<MyAnswerView> {
        void loadMyAnswer();
    }
    public interface MyAnswerView extends Validatable {
        /**
         * headPics travels beside the info as a separate list of strings.
         */
        void showMyAnswer(MyAnswerInfo info, List<String> headPics);
    }
}
