/*
 * Puts the change_theme group's only route into the router map, so "/change_theme/activity" leads
 * to SwitchThemeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.setting.switchtheme.SwitchThemeActivity;

import java.util.Map;

public class ARouter$$Group$$change_theme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path names change_theme while the class is SwitchThemeActivity; routing goes by this
    // string, not by the class name.
    atlas.put("/change_theme/activity", RouteMeta.build(RouteType.ACTIVITY, SwitchThemeActivity.class, "/change_theme/activity", "change_theme", null, -1, Integer.MIN_VALUE));
  }
}
