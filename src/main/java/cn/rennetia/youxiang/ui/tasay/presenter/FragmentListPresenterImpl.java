/*
 * Supplies the three tab fragments and reports whether its view can still be updated.
 */
package cn.rennetia.youxiang.ui.tasay.presenter;

import android.support.v4.app.Fragment;

import cn.rennetia.youxiang.ui.tasay.contract.FragmentListContract;
import cn.rennetia.youxiang.ui.tasay.v.ActivityFragment;
import cn.rennetia.youxiang.ui.tasay.v.NewFragment;
import cn.rennetia.youxiang.ui.tasay.v.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPresenterImpl implements FragmentListContract.FragmentListPresenter {
    private FragmentListContract.FragmentListView view;

    public FragmentListPresenterImpl(FragmentListContract.FragmentListView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }

    /**
     * Builds new instances on every call, in the fixed order news, activity, video; index 0 is the
     * news fragment, so callers relying on positions must keep this order.
     */
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewFragment());
        fragments.add(new ActivityFragment());
        fragments.add(new VideoFragment());
        return fragments;
    }
}
