/*
 * Adds the account group's single route to the router's map, so the path "/account/activity"
 * resolves to MyAccountActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_account.MyAccountActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means no extras are typed for injection, and a second put under this
    // key would replace this entry.
    atlas.put("/account/activity", RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity.class, "/account/activity", "account", null, -1, Integer.MIN_VALUE));
  }
}
