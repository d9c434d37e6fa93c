/*
 * Adds one activity route, "/fans_intimate/activity", which resolves to FansIntimateActivity in
 * the "fans_intimate" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.homepage.fans_intimate.FansIntimateActivity;

import java.util.Map;

public class ARouter$$Group$$fans_intimate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so a later put of this path into the
    // same atlas would replace this entry.
    atlas.put("/fans_intimate/activity", RouteMeta.build(RouteType.ACTIVITY, FansIntimateActivity.class, "/fans_intimate/activity", "fans_intimate", null, -1, -2147483648));
  }
}
