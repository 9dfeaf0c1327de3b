/*
 * Pairs a presenter that submits a PaymentInfo with a view that receives the reply, also as a
 * PaymentInfo.
 */
package cn.rennetia.youxiang.ui.scenic.contract;

import cn.rennetia.youxiang.alipay.model.PaymentInfo;
import cn.rennetia.youxiang.baselib.base.BaseView;
import cn.rennetia.youxiang.baselib.base.Validatable;

public class PaymentContract {
    public interface Presenter extends Validatable {
        void submitPayment(PaymentInfo paymentInfo);
    }

    public interface View extends BaseView<Presenter> {
        void onPaymentResult(PaymentInfo paymentInfo);
    }
}
