/*
 * Registers the elebean_recharge group's one route, sending "/elebean_recharge/activity" to
 * EleBeanReChangeActivity as a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_account.elebean.EleBeanReChangeActivity;

import java.util.Map;

/**
 * As in the other groups here, the class keeps no state, and loadInto adds exactly one key, which
 * equals the path.
 */
public class ARouter$$Group$$elebean_recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/elebean_recharge/activity", RouteMeta.build(RouteType.ACTIVITY, EleBeanReChangeActivity.class, "/elebean_recharge/activity", "elebean_recharge", null, -1, Integer.MIN_VALUE));
  }
}
