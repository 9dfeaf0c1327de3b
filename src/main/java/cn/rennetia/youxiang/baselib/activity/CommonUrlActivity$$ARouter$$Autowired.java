/*
 * Fills CommonUrlActivity's @Autowired field for ARouter. It casts the target and copies the
 * "paras1" string extra into url. If the intent carries no such extra, getStringExtra returns null
 * and url becomes null.
 */
package cn.rennetia.youxiang.baselib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonUrlActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommonUrlActivity substitute = (CommonUrlActivity) target;
        substitute.url = substitute.getIntent().getStringExtra("paras1");
    }
}
