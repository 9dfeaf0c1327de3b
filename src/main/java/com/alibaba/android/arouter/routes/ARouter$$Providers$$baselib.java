/*
 * Maps each service interface name to the class that implements it, so a lookup by interface type
 * finds the baselib implementation and its route metadata.
 */
package com.alibaba.android.arouter.routes;

import cn.rennetia.youxiang.baselib.impl.DegradeServiceImpl;
import cn.rennetia.youxiang.baselib.impl.JsonServiceImpl;
import cn.rennetia.youxiang.baselib.impl.PathReplaceServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$baselib implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Arguments are type, implementing class, path, group, parameter types (none), priority -1 and
    // extra -2147483648 (Integer.MIN_VALUE); the group "service" matches the group that this
    // module's root table registers.
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/service/PathReplace", "service", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/service/degrade", "service", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
