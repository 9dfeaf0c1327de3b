/*
 * Reports whether work may go on: true only when a BasePresenter was supplied and it reports
 * itself active.
 */
package cn.rennetia.youxiang.ui.circle.presenter;

import cn.rennetia.youxiang.ui.circle.contract.CircleBaseContract;

/**
 * 圈子
 */

public class CircleViewGuard implements CircleBaseContract.BaseView {

	private CircleBaseContract.BasePresenter view;

	public CircleViewGuard(CircleBaseContract.BasePresenter view) {
		this.view = view;
	}

	@Override
	public boolean canProceed() {
		return view != null && view.isActive();
	}
}
