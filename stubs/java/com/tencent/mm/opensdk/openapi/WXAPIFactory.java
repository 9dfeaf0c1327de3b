// Stand-in for the WeChat open SDK's WXAPIFactory (WeChat app, not here): the handle it makes answers every payment unpaid
// (PayResp with ERR_USER_CANCEL, or ERR_OK once a test sets stubPaid). As WeChat does, it delivers that answer later by
// starting the app's <package>.wxapi.WXPayEntryActivity with the answer in its intent; handleIntent reads it back from there.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {

    /** Test hook: whether payments succeed; no production code sets it. */
    public static volatile boolean stubPaid;

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String PREPAY_ID = "_wxapi_payresp_prepayid";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                final Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(ERR_CODE, stubPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(PREPAY_ID, ((PayReq) req).prepayId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.getApplicationContext().startActivity(answer);
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.prepayId = intent.getStringExtra(PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
