/*
 * Adds the "/elecoin_recharge/activity" route for EleCoinReChargeActivity to the router's
 * path-to-metadata table whenever the "elecoin_recharge" group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity;

import java.util.Map;

public class ARouter$$Group$$elecoin_recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path argument are the same string, and the group argument equals the
    // path's first segment.
    atlas.put("/elecoin_recharge/activity", RouteMeta.build(RouteType.ACTIVITY, EleCoinReChargeActivity.class, "/elecoin_recharge/activity", "elecoin_recharge", null, -1, -2147483648));
  }
}
