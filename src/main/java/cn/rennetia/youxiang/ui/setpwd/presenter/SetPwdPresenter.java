/*
 * Keeps the view passed at construction and lets work proceed only while that view exists and
 * reports itself active.
 */
package cn.rennetia.youxiang.ui.setpwd.presenter;

import cn.rennetia.youxiang.ui.setpwd.contract.SetPwdContract;

public class SetPwdPresenter implements SetPwdContract.Presenter {

    private SetPwdContract.View view;

    public SetPwdPresenter(SetPwdContract.View view) {
        this.view = view;
    }

    @Override
    public boolean canProceed() {
        return view != null && view.isActive();
    }
}
