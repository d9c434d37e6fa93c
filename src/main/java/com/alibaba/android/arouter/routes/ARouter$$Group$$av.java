/*
 * Registers the av group's service route, binding "/av/service" to AVModuleServiceImpl so callers
 * can obtain the service by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_av.AVModuleServiceImpl;

import java.util.Map;

public class ARouter$$Group$$av implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route is PROVIDER, not ACTIVITY, because the destination is a service object, not a
    // screen to start.
    atlas.put("/av/service", RouteMeta.build(RouteType.PROVIDER, AVModuleServiceImpl.class, "/av/service", "av", null, -1, Integer.MIN_VALUE));
  }
}
