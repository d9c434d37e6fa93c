/*
 * Registers one activity route for the ele_star_and_luckly_bean group, mapping
 * "/ele_star_and_luckly_bean/activity" to StarAndLuckyBeanActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_earnings.StarAndLuckyBeanActivity;

import java.util.Map;

public class ARouter$$Group$$ele_star_and_luckly_bean implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers reach this screen only through this exact path string, and the activity's class name
    // plays no part in the lookup.
    atlas.put("/ele_star_and_luckly_bean/activity", RouteMeta.build(RouteType.ACTIVITY, StarAndLuckyBeanActivity.class, "/ele_star_and_luckly_bean/activity", "ele_star_and_luckly_bean", null, -1, Integer.MIN_VALUE));
  }
}
