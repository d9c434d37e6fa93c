/*
 * Adds "/login_password/activity" for LoginPasswordActivity in its own "login_password" group,
 * apart from "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.center.login_password.LoginPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$login_password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the "/login/activity" entry, this one passes null and declares no typed parameters.
    atlas.put("/login_password/activity", RouteMeta.build(RouteType.ACTIVITY, LoginPasswordActivity.class, "/login_password/activity", "login_password", null, -1, -2147483648));
  }
}
