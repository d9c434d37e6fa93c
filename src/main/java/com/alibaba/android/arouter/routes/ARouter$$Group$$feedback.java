/*
 * Puts the "/feedback/activity" route into the atlas, pointing at FeedbackNewActivity under group
 * "feedback".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.setting.feedback.FeedbackNewActivity;

import java.util.Map;

public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and group strings change together: renaming the group to "x" also means the path
    // must begin with "/x/".
    atlas.put("/feedback/activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackNewActivity.class, "/feedback/activity", "feedback", null, -1, -2147483648));
  }
}
