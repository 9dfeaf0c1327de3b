// Stand-in for the WeChat open SDK's IWXAPI (WeChat app, not here): the app's handle for sending requests to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** True when the request was handed to WeChat; its answer arrives later, apart from this call. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer out of the intent that started the app's wxapi entry screen and hands it to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
