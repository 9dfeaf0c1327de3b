/*
 * Pairs AnswerFragmentPresenter, a BaseView typed to AnswerFragmentView that declares nothing of
 * its own, with AnswerFragmentView, a Validatable that supplies the list of fragments.
 */
package cn.rennetia.youxiang.ui.answeractivity.contract;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import java.util.List;

public class AnswerFragmentContract {
    public interface AnswerFragmentPresenter extends BaseView<AnswerFragmentView> {
    }
    public interface AnswerFragmentView extends Validatable {
        List<Fragment> getFragments();
    }
}
