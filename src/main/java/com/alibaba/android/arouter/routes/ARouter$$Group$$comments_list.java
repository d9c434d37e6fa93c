/*
 * Registers the comments_list group: "/comments_list/activity" opens CommentsListActivity and
 * declares four String extras for it to receive.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.module_av.shortvideo.CommentsListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameter map is an anonymous HashMap subclass filled in its initializer block, so each
 * loadInto call builds a new one.
 */
public class ARouter$$Group$$comments_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Injected extras; 8 marks a String parameter
    atlas.put("/comments_list/activity", RouteMeta.build(RouteType.ACTIVITY, CommentsListActivity.class, "/comments_list/activity", "comments_list", new HashMap<String, Integer>() {{put("skip_from", 8); put("commentId", 8); put("target_id", 8); put("refId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
