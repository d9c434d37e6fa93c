/*
 * Registers the "feedback_report" group with one activity route to FeedbackReportActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.setting.feedback.FeedbackReportActivity;

import java.util.Map;

public class ARouter$$Group$$feedback_report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Although "feedback_report" starts with "feedback", it is its own group, and
    // "/feedback_report/..." paths are looked up under it rather than under "feedback".
    atlas.put("/feedback_report/activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackReportActivity.class, "/feedback_report/activity", "feedback_report", null, -1, -2147483648));
  }
}
