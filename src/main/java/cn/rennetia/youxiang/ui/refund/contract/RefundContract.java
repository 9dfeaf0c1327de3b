/*
 * Declares the refund screen's presenter and view pair: the view hands the order id and chosen
 * reason to the presenter, which answers through the view's message and close calls.
 */
package cn.rennetia.youxiang.ui.refund.contract;

import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public interface RefundContract {
    interface RefundPresenter extends Validatable {
        /**
         * 退款申请
         *
         * @param orderId 订单id
         * @param reason  退款原因
         */
        void submitRefund(String orderId, String reason);

        /**
         * 用于跳转到WebView页面
         */
        void openWebView(String orderId);

    }

    interface RefundView extends BaseView<RefundPresenter> {

        /**
         * 退款申请完毕后，关闭页面
         */
        void close();
    }
}
