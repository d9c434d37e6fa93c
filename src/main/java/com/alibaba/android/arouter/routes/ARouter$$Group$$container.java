/*
 * Registers the container group: "/container/activity" opens ContainerActivity and lists four
 * String extras, show_type, show_title, skip_from and target_id.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.lib_showme.view.activity.ContainerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * skip_from and target_id also appear on the comments_list route, but each route builds and keeps
 * its own parameter map.
 */
public class ARouter$$Group$$container implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Injected extras; 8 marks a String parameter
    atlas.put("/container/activity", RouteMeta.build(RouteType.ACTIVITY, ContainerActivity.class, "/container/activity", "container", new HashMap<String, Integer>() {{put("show_type", 8); put("show_title", 8); put("skip_from", 8); put("target_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
