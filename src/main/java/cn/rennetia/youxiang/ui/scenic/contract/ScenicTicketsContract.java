/*
 * Pairs a presenter that loads tickets from a ScenicTicketsInfo with a view that shows a
 * ScenicTicketsInfo. The same type carries both request and result.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.ScenicTicketsInfo;

public class ScenicTicketsContract {
    public interface Presenter extends Validatable{
        void loadTicketsInfo(ScenicTicketsInfo scenicTicketsInfo);
    }

    public interface View2 extends BaseView<Presenter> {
        void showTicketsInfo(ScenicTicketsInfo ticketsInfo);
    }
}
