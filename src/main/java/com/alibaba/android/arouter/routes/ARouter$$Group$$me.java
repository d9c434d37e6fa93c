/*
 * Registers a fragment route, "/me/fragmentv2", which resolves to MeFragment in the "me" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.metab.MeFragment;

import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation to this path returns a MeFragment object because the type is FRAGMENT.
    atlas.put("/me/fragmentv2", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/me/fragmentv2", "me", null, -1, -2147483648));
  }
}
