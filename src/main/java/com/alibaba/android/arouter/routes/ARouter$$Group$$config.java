/*
 * Fills the config group with three screen routes, "/config/env", "/config/mock" and
 * "/config/slog", each mapped to its own activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.config.AppEnvConfigActivity;
import com.sysavik.module_main.config.AppMockApiConfigActivity;
import com.sysavik.module_main.config.SLogOutputActivity;

import java.util.Map;

/**
 * One loadInto call registers all three routes, so they enter the map together.
 */
public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put uses a distinct key, so the order of these three lines does not change the
    // resulting map.
    atlas.put("/config/env", RouteMeta.build(RouteType.ACTIVITY, AppEnvConfigActivity.class, "/config/env", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/mock", RouteMeta.build(RouteType.ACTIVITY, AppMockApiConfigActivity.class, "/config/mock", "config", null, -1, Integer.MIN_VALUE));
    atlas.put("/config/slog", RouteMeta.build(RouteType.ACTIVITY, SLogOutputActivity.class, "/config/slog", "config", null, -1, Integer.MIN_VALUE));
  }
}
