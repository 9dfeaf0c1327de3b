/*
 * Declares the two sides of the attention-question list: a presenter asked to load a page
 * described by a RequsetInfo, and a view that receives the loaded RequsetInfo.
 */
package cn.rennetia.youxiang.ui.answerfragment.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.RequsetInfo;

public class AttentionContract {
    public interface AttentionView extends BaseView<AttentionPresenter> {
        void showAttentionQuestions(RequsetInfo info);

    }

    public interface AttentionPresenter extends Validatable {
        void loadAttentionQuestions(RequsetInfo info);
    }

}
