/*
 * Adds the "image_matrix" group with one activity route to ImageMatrixActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.homepage.ImageMatrixActivity;

import java.util.Map;

public class ARouter$$Group$$image_matrix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares no typed parameters and uses the priority -1 that all routes here share.
    atlas.put("/image_matrix/activity", RouteMeta.build(RouteType.ACTIVITY, ImageMatrixActivity.class, "/image_matrix/activity", "image_matrix", null, -1, -2147483648));
  }
}
