/*
 * Pairs a presenter that fetches an order by its orderSn with a view that shows the returned
 * OrderBean.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;
import cn.rennetia.youxiang.model.OrderBean;

public class OrderContract {
    public interface Presenter extends Validatable{
        void loadOrderBySn(String orderSn);
    }

    public interface View extends BaseView<Presenter> {
        void showOrderInfo(OrderBean orderBean);
    }
}
