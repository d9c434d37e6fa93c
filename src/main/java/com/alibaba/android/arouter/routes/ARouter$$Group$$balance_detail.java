/*
 * Fills the balance_detail group with its one screen route, so "/balance_detail/activity" points
 * at BalanceDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.detail.BalanceDetailActivity;

import java.util.Map;

public class ARouter$$Group$$balance_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is null, so no extras are typed for injection; -1 and Integer.MIN_VALUE
    // fill the priority and extra slots.
    atlas.put("/balance_detail/activity", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailActivity.class, "/balance_detail/activity", "balance_detail", null, -1, Integer.MIN_VALUE));
  }
}
