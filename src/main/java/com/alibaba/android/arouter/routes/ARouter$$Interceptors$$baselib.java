/*
 * Adds the login interceptor class to the router's interceptor table; the map key is its priority,
 * so 5 sets where it runs relative to other interceptors.
 */
package com.alibaba.android.arouter.routes;

import cn.rennetia.youxiang.baselib.impl.LoginInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$baselib implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(5, LoginInterceptor.class);
  }
}
