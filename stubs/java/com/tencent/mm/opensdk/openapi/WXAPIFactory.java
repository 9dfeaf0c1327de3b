// Stand-in for the WeChat open SDK's WXAPIFactory (WeChat app, not here): the handle it makes answers every payment unpaid
// (PayResp with ERR_USER_CANCEL, or ERR_OK once a test sets stubPaid) to stubReceiver on the main thread. In the real flow
// WeChat delivers that answer to the app's wxapi.WXPayEntryActivity, which the app does not have, so nothing hears it unless
// a test sets stubReceiver.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {

    /** Test hook: whether payments succeed; no production code sets it. */
    public static volatile boolean stubPaid;
    /** Test hook: who hears WeChat's answers; no production code sets it. */
    public static volatile IWXAPIEventHandler stubReceiver;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                final PayResp resp = new PayResp();
                resp.prepayId = ((PayReq) req).prepayId;
                resp.errCode = stubPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        IWXAPIEventHandler receiver = stubReceiver;
                        if (receiver != null) {
                            receiver.onResp(resp);
                        }
                    }
                });
                return true;
            }
        };
    }
}
