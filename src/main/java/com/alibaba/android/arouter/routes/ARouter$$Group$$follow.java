/*
 * Adds a fragment route, "/follow/fragment_new", in the "follow" group, which resolves to
 * FollowsContentFragmentNew.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.communicate.follow.FollowsContentFragmentNew;

import java.util.Map;

public class ARouter$$Group$$follow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT makes navigation to this path return a fragment object instead of
    // launching an activity.
    atlas.put("/follow/fragment_new", RouteMeta.build(RouteType.FRAGMENT, FollowsContentFragmentNew.class, "/follow/fragment_new", "follow", null, -1, -2147483648));
  }
}
