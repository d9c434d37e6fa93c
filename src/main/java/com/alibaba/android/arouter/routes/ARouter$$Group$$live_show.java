/*
 * Fills the "live_show" group with five routes: four activity routes (LiveRoomAllActivity,
 * MyComposeActivity, LiveRoomAudienceActivity, LiveRoomStreamerActivity) and one provider route,
 * RoomMiniServer. Loading the group puts all five into the atlas at once, so after any
 * "/live_show/..." lookup the other paths resolve as well. Every key is distinct, so no put
 * replaces another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_av.MyComposeActivity;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAllActivity;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity;
import com.sysavik.module_av.lantaren.mini.RoomMiniServer;

import java.util.Map;

public class ARouter$$Group$$live_show implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live_show/all", RouteMeta.build(RouteType.ACTIVITY, LiveRoomAllActivity.class, "/live_show/all", "live_show", null, -1, -2147483648));
    atlas.put("/live_show/mycompose", RouteMeta.build(RouteType.ACTIVITY, MyComposeActivity.class, "/live_show/mycompose", "live_show", null, -1, -2147483648));
    atlas.put("/live_show/pull", RouteMeta.build(RouteType.ACTIVITY, LiveRoomAudienceActivity.class, "/live_show/pull", "live_show", null, -1, -2147483648));
    atlas.put("/live_show/push", RouteMeta.build(RouteType.ACTIVITY, LiveRoomStreamerActivity.class, "/live_show/push", "live_show", null, -1, -2147483648));
    // RouteType.PROVIDER makes this path resolve to a RoomMiniServer service object instead of a
    // screen.
    atlas.put("/live_show/roommini", RouteMeta.build(RouteType.PROVIDER, RoomMiniServer.class, "/live_show/roommini", "live_show", null, -1, -2147483648));
  }
}
