// Stand-in for the WeChat open SDK's IWXAPIEventHandler (WeChat app, not here): where WeChat's answers are delivered.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
