/*
 * Adds the single route of the "live_record_detail" group, which opens LiveRecordDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.record.detail.LiveRecordDetailActivity;

import java.util.Map;

public class ARouter$$Group$$live_record_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string repeats the path's first segment, "live_record_detail", and that is how the
    // router finds this group for the path.
    atlas.put("/live_record_detail/activity", RouteMeta.build(RouteType.ACTIVITY, LiveRecordDetailActivity.class, "/live_record_detail/activity", "live_record_detail", null, -1, -2147483648));
  }
}
