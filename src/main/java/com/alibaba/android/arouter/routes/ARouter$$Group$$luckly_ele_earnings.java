/*
 * Adds "/luckly_ele_earnings/activity" for LucklyEleEarningsActivity as the only route of the
 * "luckly_ele_earnings" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_earnings.lucklyearnings.LucklyEleEarningsActivity;

import java.util.Map;

public class ARouter$$Group$$luckly_ele_earnings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group and path are tied: if one is renamed, the other must be renamed the same way.
    atlas.put("/luckly_ele_earnings/activity", RouteMeta.build(RouteType.ACTIVITY, LucklyEleEarningsActivity.class, "/luckly_ele_earnings/activity", "luckly_ele_earnings", null, -1, -2147483648));
  }
}
