/*
 * Registers "/fans_contribution/activity" as an activity route to FansContributionActivity inside
 * the "fans_contribution" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.contribution.FansContributionActivity;

import java.util.Map;

public class ARouter$$Group$$fans_contribution implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) fill the priority and extra slots of
    // RouteMeta.build, and null declares no typed parameters.
    atlas.put("/fans_contribution/activity", RouteMeta.build(RouteType.ACTIVITY, FansContributionActivity.class, "/fans_contribution/activity", "fans_contribution", null, -1, -2147483648));
  }
}
