/*
 * Pairs a presenter that requests a scenic page described by a ScenicInfo with a view that
 * receives the parsed ScenicInfo back.
 */
package cn.rennetia.youxiang.ui.strategy.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.ScenicInfo;

public class ScenicContract {
    public interface Presenter extends Validatable {
        /**
         * The page arrives through showScenicPage.
         */
        void loadScenicPage(ScenicInfo scenicInfo);
    }

    public interface View2 extends BaseView<Presenter> {
        void showScenicPage(ScenicInfo scenicInfo);

    }
}
