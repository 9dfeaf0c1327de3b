/*
 * Registered with ARouter under /service/degrade as its DegradeService. onLost only logs the lost
 * postcard's path to Logger under the tag route lost.
 */
package cn.rennetia.youxiang.baselib.impl;

import android.content.Context;

import cn.rennetia.youxiang.baselib.utils.Logger;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

/**
 * 全局降级：找不到路由时记录路径
 */
@Route(path = "/service/degrade")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        Logger.log("route lost", postcard.getPath());
    }

    /**
     * No setup is needed, so it stays empty.
     */
    @Override
    public void init(Context context) {
    }
}
