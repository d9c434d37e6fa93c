/*
 * Registers the "login" group's route to LoginActivity. It is the only route here that declares
 * typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass that names the "show_type" and
    // "RouterMsg" extras with the integer type codes 8 and 9.
    atlas.put("/login/activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity", "login", new HashMap<String, Integer>(){{put("show_type", 8); put("RouterMsg", 9); }}, -1, -2147483648));
  }
}
