/*
 * Guide presenter that hands every navigation path straight to RouterUtils and keeps the view it
 * was built with.
 */
package cn.rennetia.youxiang.ui.guide.presenter;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.ui.guide.contract.GuideContract.GuidePresenter;
import cn.rennetia.youxiang.ui.guide.contract.GuideContract.GuideView;

/**
 * 引导视图  Presenter
 */
public class GuidePresenterImpl implements GuidePresenter {

    private GuideView view;

    public GuidePresenterImpl(GuideView view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return false;
    }

    @Override
    public void navigateTo(String path) {
        // Only routes to the path; closing the guide screen is left to the caller, as
        // GuideActivity does with finish.
        RouterUtils.navigate(path);
    }
}
