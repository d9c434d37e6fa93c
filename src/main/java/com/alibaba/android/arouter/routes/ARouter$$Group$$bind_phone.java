/*
 * Adds a single screen route for the bind_phone group, sending "/bind_phone/activity" to
 * BindPhoneActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.center.account_management.phone.BindPhoneActivity;

import java.util.Map;

public class ARouter$$Group$$bind_phone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path inside the meta are the same literal, so changing one without the other
    // would leave them disagreeing.
    atlas.put("/bind_phone/activity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/bind_phone/activity", "bind_phone", null, -1, Integer.MIN_VALUE));
  }
}
