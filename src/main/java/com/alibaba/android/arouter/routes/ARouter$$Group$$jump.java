/*
 * Registers the "jump" group: "/jump/route" opens JumpRouteActivity and "/jump/web" opens
 * JumpWebActivity. Both are loaded together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.config.JumpRouteActivity;
import com.sysavik.module_main.config.JumpWebActivity;

import java.util.Map;

public class ARouter$$Group$$jump implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two keys are distinct, so neither put overwrites the other.
    atlas.put("/jump/route", RouteMeta.build(RouteType.ACTIVITY, JumpRouteActivity.class, "/jump/route", "jump", null, -1, -2147483648));
    atlas.put("/jump/web", RouteMeta.build(RouteType.ACTIVITY, JumpWebActivity.class, "/jump/web", "jump", null, -1, -2147483648));
  }
}
