/*
 * Pairs a presenter that submits an edited strategy with a view that is told when the edit request
 * has answered.
 */
package cn.rennetia.youxiang.ui.strategy.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.StrategyBean;

/**
 * 修改攻略
 */

public class StrategyEditContract {
    public interface Presenter extends Validatable {

        void submitEdit(StrategyBean strategy);
    }
    public interface View2 extends BaseView<Presenter> {

        void onEditSuccess();
    }
}
