/*
 * Registers the balance_detail_ele_bean group: one activity route maps
 * "/balance_detail_ele_bean/activity" to BalanceEleBeanDetailActivity in the router's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_account.elebean.detail.BalanceEleBeanDetailActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, whose loadInto receives the map to fill; the class holds no state of its
 * own.
 */
public class ARouter$$Group$$balance_detail_ele_bean implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/balance_detail_ele_bean/activity", RouteMeta.build(RouteType.ACTIVITY, BalanceEleBeanDetailActivity.class, "/balance_detail_ele_bean/activity", "balance_detail_ele_bean", null, -1, Integer.MIN_VALUE));
  }
}
