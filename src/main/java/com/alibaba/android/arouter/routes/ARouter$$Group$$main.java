/*
 * Fills the "main" group with an activity route to MainActivity and a provider route to
 * MainModuleProviderImpl. Both are added whenever the group loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.MainActivity;
import com.sysavik.module_main.MainModuleProviderImpl;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity", "main", null, -1, -2147483648));
    // As a PROVIDER entry, "/main/service" resolves to a MainModuleProviderImpl object instead of
    // starting a screen.
    atlas.put("/main/service", RouteMeta.build(RouteType.PROVIDER, MainModuleProviderImpl.class, "/main/service", "main", null, -1, -2147483648));
  }
}
