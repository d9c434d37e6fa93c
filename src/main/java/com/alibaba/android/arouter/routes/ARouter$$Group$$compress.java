/*
 * Registers the compress group's one screen route, "/compress/image", which opens
 * CompressImageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_main.config.CompressImageActivity;

import java.util.Map;

public class ARouter$$Group$$compress implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path has no "/activity" suffix, so callers must use this exact string.
    atlas.put("/compress/image", RouteMeta.build(RouteType.ACTIVITY, CompressImageActivity.class, "/compress/image", "compress", null, -1, Integer.MIN_VALUE));
  }
}
