/*
 * Maps "/first_recommend/activity" to FirstRecommendActivity as the sole entry of the
 * "first_recommend" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.first_recommend.FirstRecommendActivity;

import java.util.Map;

public class ARouter$$Group$$first_recommend implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the values carried by every route in these
    // groups.
    atlas.put("/first_recommend/activity", RouteMeta.build(RouteType.ACTIVITY, FirstRecommendActivity.class, "/first_recommend/activity", "first_recommend", null, -1, -2147483648));
  }
}
