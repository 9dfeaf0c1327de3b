package cn.rennetia.youxiang.ui.circle.contract;

/**
 * 圈子 我要发圈
 */

public interface CircleBaseContract {

	/**
	 * Extends Validatable; CircleViewGuard implements it.
	 */
	interface BaseView extends cn.rennetia.youxiang.baselib.base.Validatable {

	}

	interface BasePresenter extends cn.rennetia.youxiang.baselib.base.BaseView<CircleBaseContract.BaseView> {

	}
}
