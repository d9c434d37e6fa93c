/*
 * Registers "/live_record/activity" for LiveRecordActivity in the "live_record" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.record.LiveRecordActivity;

import java.util.Map;

public class ARouter$$Group$$live_record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group and "live_record_detail" are distinct, because only a path's first segment picks
    // the group.
    atlas.put("/live_record/activity", RouteMeta.build(RouteType.ACTIVITY, LiveRecordActivity.class, "/live_record/activity", "live_record", null, -1, -2147483648));
  }
}
