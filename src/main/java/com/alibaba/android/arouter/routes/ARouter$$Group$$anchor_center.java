/*
 * Supplies the anchor_center group: loadInto writes one entry that sends "/anchor_center/activity"
 * to AnchorCenterActivity, launched as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity;

import java.util.Map;

public class ARouter$$Group$$anchor_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter-type map is passed, so nothing is declared for autowired injection on this
    // route.
    atlas.put("/anchor_center/activity", RouteMeta.build(RouteType.ACTIVITY, AnchorCenterActivity.class, "/anchor_center/activity", "anchor_center", null, -1, Integer.MIN_VALUE));
  }
}
