/*
 * Registers the "fans_medal" group, whose single route "/fans_medal/activity" opens
 * FansMedalActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.fans.FansMedalActivity;

import java.util.Map;

public class ARouter$$Group$$fans_medal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY has the router start this class as a screen rather than create an object
    // of it.
    atlas.put("/fans_medal/activity", RouteMeta.build(RouteType.ACTIVITY, FansMedalActivity.class, "/fans_medal/activity", "fans_medal", null, -1, -2147483648));
  }
}
