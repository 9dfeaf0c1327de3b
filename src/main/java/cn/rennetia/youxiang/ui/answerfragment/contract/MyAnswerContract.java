/*
 * Declares the my-answers list pair: a presenter asked to load a page from a MyAnswerFragmentInfo
 * and a view that receives the parsed MyAnswerFragmentInfo.
 */
package cn.rennetia.youxiang.ui.answerfragment.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.MyAnswerFragmentInfo;

public class MyAnswerContract {

    public interface MyAnswerView extends BaseView<MyAnswerPresenter> {
        void showMyAnswers(MyAnswerFragmentInfo info);

    }

    public interface MyAnswerPresenter extends Validatable {
        void loadMyAnswers(MyAnswerFragmentInfo info);
    }


}
