/*
 * Registers the avkt group with one provider route, so "/avkt/service" resolves to
 * AVModuleServiceImplKt, a class separate from the av group's service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_av.AVModuleServiceImplKt;

import java.util.Map;

public class ARouter$$Group$$avkt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path argument are the same string, and Map.put overwrites any earlier
    // entry under that key.
    atlas.put("/avkt/service", RouteMeta.build(RouteType.PROVIDER, AVModuleServiceImplKt.class, "/avkt/service", "avkt", null, -1, Integer.MIN_VALUE));
  }
}
