/*
 * Declares the question list pair used by AnswerFragment: a presenter that loads a page from a
 * RequsetInfo and a view that shows it.
 */
package cn.rennetia.youxiang.ui.answerfragment.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.RequsetInfo;

public class RequestContract {

    public interface RequestView extends BaseView<RequestPresenter> {
        void showRequests(RequsetInfo info);

    }

    public interface RequestPresenter extends Validatable {
        void loadRequests(RequsetInfo info);
    }


}
