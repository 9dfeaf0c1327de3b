/*
 * Picks a payment channel from the type code, asks PayModel to create the payment, and maps the
 * reply to the view. On success the view gets the channel's data. Otherwise it gets an error code,
 * with a message when one exists, through getOrderMsgFail. Both channels share the same mapping
 * and differ only in bean type and success method.
 */
package cn.rennetia.youxiang.ui.pay.presenter;

import cn.rennetia.youxiang.net.JsonCallback;
import cn.rennetia.youxiang.ui.pay.bean.AliPayBean;
import cn.rennetia.youxiang.ui.pay.bean.WxPayBean;
import cn.rennetia.youxiang.ui.pay.control.IPayControl;
import cn.rennetia.youxiang.ui.pay.model.PayModel;

import okhttp3.Call;
import okhttp3.Response;

public class PayPresenter implements IPayControl.P{

    private IPayControl.V view;
    private IPayControl.M model;

    /**
     * Negative code sent to the view when a request fails with no HTTP response at all, which
     * keeps it apart from HTTP status codes.
     */
    private int REQUEST_FAIL = - 6;


    public PayPresenter(IPayControl.V payControlView){
        view = payControlView;
        model = new PayModel();
    }



    @Override
    public void pay(String orderNum, int type) {
        // Only 0 selects Alipay; any other value, including unknown codes, goes to WeChat Pay, and
        // the same type is also sent to the server.
        if(type==0){
            //支付宝支付
            aliPay(orderNum, type);

        }else{
            //微信支付
            wxPay(orderNum,type);
        }

    }

    /**
     * 支付宝支付
     * @param orderNum 订单号
     * @param type 类型
     */
    private void aliPay(String orderNum,int type){
        model.requestAliPay(orderNum, type, new JsonCallback<AliPayBean>() {
            @Override
            public void onSuccess(ExtraData data, AliPayBean aliPayBean, Call call, Response response) {
                // Success needs the wrapper code to be 0, a parsed bean, and a bean code of 0. A
                // bean with code 3 reports 3 and its err_code_des. A null bean, or a wrapper code
                // that is not 0 while the bean code is 0, reports the HTTP status (such as 200)
                // with no message.
                if(data.code == 0 && aliPayBean!=null && aliPayBean.getCode()==0){
                    view.aliPayOrderInfo(data.code,aliPayBean);
                }else {
                    if(aliPayBean!=null && aliPayBean.getCode()!=0){
                        view.getOrderMsgFail(aliPayBean.getCode(),aliPayBean.getErr_code_des());
                    }else {
                        view.getOrderMsgFail(response.code(),null);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A response such as HTTP 500 passes its status on; with no response the view gets
                // REQUEST_FAIL, -6.
                if(response!=null){
                    view.getOrderMsgFail(response.code(),null);
                }else {
                    view.getOrderMsgFail(REQUEST_FAIL, null);
                }
            }
        });
    }

    /**
     * 微信支付
     * @param orderNum 订单号
     * @param type 支付渠道
     */
    private void wxPay(String orderNum,int type){
        model.requestWXPay(orderNum, type, new JsonCallback<WxPayBean>() {
            @Override
            public void onSuccess(ExtraData data, WxPayBean wxPayBean, Call call, Response response) {
                if(data.code == 0 && wxPayBean!=null && wxPayBean.getCode()==0){
                    view.wxPayInfo(data.code,wxPayBean);
                }else {
                    if(wxPayBean!=null && wxPayBean.getCode()!=0){
                        view.getOrderMsgFail(wxPayBean.getCode(),wxPayBean.getErr_code_des());
                    }else {
                        view.getOrderMsgFail(response.code(),null);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if(response!=null){
                    view.getOrderMsgFail(response.code(),null);
                }else {
                    view.getOrderMsgFail(REQUEST_FAIL, null);
                }
            }
        });
    }



}
