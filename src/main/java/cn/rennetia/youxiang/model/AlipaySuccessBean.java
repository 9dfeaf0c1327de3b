/*
 * Wraps the payment response object found under the alipay_trade_app_pay_response key of the
 * result JSON.
 */
package cn.rennetia.youxiang.model;

/**
 * 支付宝 payV2 同步返回的 result (JSON).
 */
public class AlipaySuccessBean {

    /**
     * The field is named exactly as that key; renaming it would stop name-based parsing from
     * filling it.
     */
    private PaySuccessMsgBean alipay_trade_app_pay_response;

    public PaySuccessMsgBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(PaySuccessMsgBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}
