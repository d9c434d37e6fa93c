/*
 * Registers the change group's one route, "/change/env", which opens ChangeEnvActivity; unlike
 * most routes here, its path does not end in "/activity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.config.ChangeEnvActivity;

import java.util.Map;

public class ARouter$$Group$$change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "change" is the first segment of "/change/env".
    atlas.put("/change/env", RouteMeta.build(RouteType.ACTIVITY, ChangeEnvActivity.class, "/change/env", "change", null, -1, Integer.MIN_VALUE));
  }
}
