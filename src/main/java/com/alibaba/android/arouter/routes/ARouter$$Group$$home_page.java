/*
 * Registers "/home_page/activity" for HomePageActivity in its own "home_page" group, separate from
 * the "home" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.homepage.HomePageActivity;

import java.util.Map;

public class ARouter$$Group$$home_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The entry is keyed by its full path, which also appears as the third argument.
    atlas.put("/home_page/activity", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/home_page/activity", "home_page", null, -1, -2147483648));
  }
}
