/*
 * Registers the certify group, which holds one activity route from "/certify/activity" to
 * CertifyActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.setting.certify.CertifyActivity;

import java.util.Map;

public class ARouter$$Group$$certify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null map declares no typed extras, so any data that reaches CertifyActivity is not
    // listed here for injection.
    atlas.put("/certify/activity", RouteMeta.build(RouteType.ACTIVITY, CertifyActivity.class, "/certify/activity", "certify", null, -1, Integer.MIN_VALUE));
  }
}
