/*
 * Pairs the order-list screen with its presenter: the view supplies context and activity state,
 * and the presenter owns the list widget and fetches pages of orders by status.
 */
package cn.rennetia.youxiang.ui.myorder.contract;

import android.support.v7.widget.RecyclerView;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface OrderContract {
    interface OrderView extends BaseView<OrderPresenter> {

    }
    interface OrderPresenter extends Validatable {
        /**
         * 装载数据
         *
         * @param status  订单状态
         * @param pageNum 页码
         */
        void loadOrders(String status, String pageNum);

        void setRecyclerView(RecyclerView rcvOrderList);
    }
}
