/*
 * Pairs SearchPresenter, a BaseView of SearchView that receives a list of AnswerSearchBean
 * results, with SearchView, a Validatable that starts the hot-question request and supplies the
 * search keys.
 */
package cn.rennetia.youxiang.ui.answeractivity.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.AnswerSearchBean;

import java.util.List;

public class SearchContract {
    public interface SearchPresenter extends BaseView<SearchView> {
        void showSearchResult(List<AnswerSearchBean> result);
    }
    public interface SearchView extends Validatable {
        void requestHotQuestions();
        List<String> getSearchKeys();
    }
}
