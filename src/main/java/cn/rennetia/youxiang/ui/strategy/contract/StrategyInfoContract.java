/*
 * Describes a presenter that holds a StrategyInfo, loads it and exposes it, and a view notified
 * once loading finishes. Unlike the other contracts, this presenter does not extend Validatable.
 */
package cn.rennetia.youxiang.ui.strategy.contract;

import android.content.Context;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.model.StrategyInfo;

public class StrategyInfoContract {

    public interface StrategyInfoPresenter {
        void setContext(Context context);

        void setStrategyInfo(StrategyInfo info);

        void loadStrategyInfo();

        StrategyInfo getStrategyInfo();
    }

    public interface View2 extends BaseView<StrategyInfoPresenter> {

        void onStrategyInfoLoaded();
    }
}
