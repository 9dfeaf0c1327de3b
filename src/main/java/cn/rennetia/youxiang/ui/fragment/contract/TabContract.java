/*
 * Pairs a tab screen, typed on BaseView, with a TabView that supplies its list of Fragments.
 */
package cn.rennetia.youxiang.ui.fragment.contract;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

import java.util.List;

public class TabContract {

    public interface TabPresenter extends BaseView<TabView> {
    }

    public interface TabView extends Validatable {
        List<Fragment> getFragments();
    }

}
