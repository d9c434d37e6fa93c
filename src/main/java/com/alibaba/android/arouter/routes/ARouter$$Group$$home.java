/*
 * Fills the "home" group with four routes: three activities (HomeAggregateActivity,
 * HomeRegionActivity, VideoListActivity) and one fragment, HomeChildFragment. Each put keys its
 * entry by its own path. Because the four keys differ, the entries sit side by side in the atlas
 * and the order of the calls does not change the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.home.HomeAggregateActivity;
import com.sysavik.module_main.home.HomeChildFragment;
import com.sysavik.module_main.home.HomeRegionActivity;
import com.sysavik.module_main.home.VideoListActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/aggregate", RouteMeta.build(RouteType.ACTIVITY, HomeAggregateActivity.class, "/home/aggregate", "home", null, -1, -2147483648));
    // This is the group's only fragment route: navigating to "/home/child" yields a
    // HomeChildFragment object rather than starting a screen.
    atlas.put("/home/child", RouteMeta.build(RouteType.FRAGMENT, HomeChildFragment.class, "/home/child", "home", null, -1, -2147483648));
    atlas.put("/home/region", RouteMeta.build(RouteType.ACTIVITY, HomeRegionActivity.class, "/home/region", "home", null, -1, -2147483648));
    atlas.put("/home/video_list", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/home/video_list", "home", null, -1, -2147483648));
  }
}
