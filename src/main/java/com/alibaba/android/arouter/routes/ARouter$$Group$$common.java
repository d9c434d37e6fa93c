/*
 * Registers the common group's provider route, mapping "/common/dialog/webview" to
 * OpenCommonDialog so it can be fetched as a service by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_av.mlvb.service.commondialog.OpenCommonDialog;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has three segments, yet the group is only the first one, "common".
    atlas.put("/common/dialog/webview", RouteMeta.build(RouteType.PROVIDER, OpenCommonDialog.class, "/common/dialog/webview", "common", null, -1, Integer.MIN_VALUE));
  }
}
