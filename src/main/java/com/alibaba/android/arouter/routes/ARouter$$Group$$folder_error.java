/*
 * Registers the "folder_error" group, which routes "/folder_error/activity" to
 * FolderErrorActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.lib_showme.view.activity.FolderErrorActivity;

import java.util.Map;

public class ARouter$$Group$$folder_error implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter-type map is passed (null), so no extras are declared for typed injection on
    // this route.
    atlas.put("/folder_error/activity", RouteMeta.build(RouteType.ACTIVITY, FolderErrorActivity.class, "/folder_error/activity", "folder_error", null, -1, -2147483648));
  }
}
