/*
 * Maps each route group name of this module to the class holding that group's routes, so each
 * group loads only when it is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$baselib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("baselib", ARouter$$Group$$baselib.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
