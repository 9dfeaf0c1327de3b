package cn.rennetia.youxiang.alipay.alipayinterface;

/**
 * 支付宝支付结果. 两个方法都在主线程回调.
 */
public interface AlipayInterface {

    /**
     * 支付成功（resultStatus 为 "9000"）.
     *
     * @param result 支付宝返回的 result 字段，JSON 文本，含 alipay_trade_app_pay_response
     */
    void success(String result);

    /**
     * 支付未成功：处理中、取消或失败.
     *
     * @param msg 支付宝返回的 memo 说明
     */
    void fail(String msg);
}
