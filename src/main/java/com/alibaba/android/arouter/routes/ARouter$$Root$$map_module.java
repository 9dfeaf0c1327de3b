/*
 * Registers two route group names, "map" and "map_moudle", each pointing at its own group class;
 * the first segment of a path picks the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$map_module implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("map", ARouter$$Group$$map.class);
    routes.put("map_moudle", ARouter$$Group$$map_moudle.class);
  }
}
