/*
 * Registers the dress_up group's single route, sending "/dress_up/activity" to
 * SyviNexConfigActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.dress_up.SyviNexConfigActivity;

import java.util.Map;

public class ARouter$$Group$$dress_up implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation keys on the path string, not on the class name SyviNexConfigActivity.
    atlas.put("/dress_up/activity", RouteMeta.build(RouteType.ACTIVITY, SyviNexConfigActivity.class, "/dress_up/activity", "dress_up", null, -1, Integer.MIN_VALUE));
  }
}
