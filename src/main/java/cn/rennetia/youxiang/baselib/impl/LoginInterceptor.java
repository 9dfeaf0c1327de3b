package cn.rennetia.youxiang.baselib.impl;

import android.content.Context;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.baselib.utils.UserSession;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 登录拦截：extras 带登录标志（1）的路由在未登录时转到登录页
 */
@Interceptor(priority = 5)
public class LoginInterceptor implements IInterceptor {

    public static final int EXTRA_NEED_LOGIN = 1;

    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ((postcard.getExtra() & EXTRA_NEED_LOGIN) != 0 && !UserSession.isLoggedIn(context)) {
            callback.onInterrupt(new RuntimeException("login required: " + postcard.getPath()));
            RouterUtils.navigate("/app/LoginActivity");
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
