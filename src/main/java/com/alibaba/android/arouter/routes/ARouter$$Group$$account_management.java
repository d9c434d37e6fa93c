/*
 * Registers the account_management group with one screen route, mapping
 * "/account_management/activity" to AccountManagementActivity in the map the router passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.center.account_management.AccountManagementActivity;

import java.util.Map;

public class ARouter$$Group$$account_management implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -1 and Integer.MIN_VALUE fill RouteMeta.build's priority and extra slots, and they are the
    // same in every route shown here.
    atlas.put("/account_management/activity", RouteMeta.build(RouteType.ACTIVITY, AccountManagementActivity.class, "/account_management/activity", "account_management", null, -1, Integer.MIN_VALUE));
  }
}
