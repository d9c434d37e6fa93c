/*
 * Registers the ele_brick_detail group with one activity route, so "/ele_brick_detail/activity"
 * opens EleBrickDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.elebrick.EleBrickDetailActivity;

import java.util.Map;

/**
 * This is a separate group from ele_brick, so this loadInto never puts that group's route into the
 * map.
 */
public class ARouter$$Group$$ele_brick_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ele_brick_detail/activity", RouteMeta.build(RouteType.ACTIVITY, EleBrickDetailActivity.class, "/ele_brick_detail/activity", "ele_brick_detail", null, -1, Integer.MIN_VALUE));
  }
}
