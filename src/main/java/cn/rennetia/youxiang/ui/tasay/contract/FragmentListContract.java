/*
 * Pairs a view that shows a list of fragments with a presenter that builds that list; the
 * presenter side only supplies fragments and sends no request.
 */
package cn.rennetia.youxiang.ui.tasay.contract;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import java.util.List;

public class FragmentListContract {
    /**
     * list 预览页
     */
    public interface FragmentListView extends BaseView<FragmentListPresenter> {

        /**
         * 设置fragmentList
         * @param list
         */
        void showFragments(List<Fragment> list);
    }

    public interface FragmentListPresenter extends Validatable {
        /**
         * 新建一个list
         */
        List<Fragment> getFragments();
    }
}
