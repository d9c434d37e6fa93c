/*
 * Adds the ele_brick group's sole route, mapping "/ele_brick/activity" to EleBrickActivity as an
 * activity destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.elebrick.EleBrickActivity;

import java.util.Map;

public class ARouter$$Group$$ele_brick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The related ele_brick_detail and withdraw-record screens sit in separate groups, and each
    // group has its own loadInto.
    atlas.put("/ele_brick/activity", RouteMeta.build(RouteType.ACTIVITY, EleBrickActivity.class, "/ele_brick/activity", "ele_brick", null, -1, Integer.MIN_VALUE));
  }
}
