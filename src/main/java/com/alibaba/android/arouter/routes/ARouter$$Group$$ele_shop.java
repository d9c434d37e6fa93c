/*
 * Registers the ele_shop group's single route, so "/ele_shop/activity" opens EleShopActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.dress_up.EleShopActivity;

import java.util.Map;

public class ARouter$$Group$$ele_shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // EleShopActivity lives in the dress_up package but is routed under its own group, ele_shop,
    // not dress_up.
    atlas.put("/ele_shop/activity", RouteMeta.build(RouteType.ACTIVITY, EleShopActivity.class, "/ele_shop/activity", "ele_shop", null, -1, Integer.MIN_VALUE));
  }
}
