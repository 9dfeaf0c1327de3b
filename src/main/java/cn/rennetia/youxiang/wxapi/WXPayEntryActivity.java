package cn.rennetia.youxiang.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.rennetia.youxiang.baselib.model.MessageEvent;
import cn.rennetia.youxiang.ui.pay.PayUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果. WeChat starts this screen (<package>.wxapi.WXPayEntryActivity) with its pay answer and it hands the answer
 * to the pay screen waiting for it: the main program's ticket payment listens on EventBus for a MessageEvent with
 * WeChat's code, the other version's pay screens wait on PayUtils.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (EventBus.getDefault().hasSubscriberForEvent(MessageEvent.class)) {
            EventBus.getDefault().post(new MessageEvent(resp.errCode));
        } else {
            PayUtils.getInstance().sendPayResult(PayUtils.WHAT_WEHCAT_PAY_RESULT, resp);
        }
    }
}
