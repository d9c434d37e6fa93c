/*
 * Registers one provider route, "/live_show2/roominfo", backed by LiveRoomService, in the
 * "live_show2" group, which is kept apart from "live_show".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.lib_showme.service.liveroom.LiveRoomService;

import java.util.Map;

public class ARouter$$Group$$live_show2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a PROVIDER, this path yields a LiveRoomService object when navigated to.
    atlas.put("/live_show2/roominfo", RouteMeta.build(RouteType.PROVIDER, LiveRoomService.class, "/live_show2/roominfo", "live_show2", null, -1, -2147483648));
  }
}
