/*
 * Adds one activity route for the complete_user group, mapping "/complete_user/info/activity" to
 * CompleteUserInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.person.completeuserinfo.CompleteUserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$complete_user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is deeper, but the group "complete_user" is still only its first segment, and the
    // null map declares no typed extras.
    atlas.put("/complete_user/info/activity", RouteMeta.build(RouteType.ACTIVITY, CompleteUserInfoActivity.class, "/complete_user/info/activity", "complete_user", null, -1, Integer.MIN_VALUE));
  }
}
