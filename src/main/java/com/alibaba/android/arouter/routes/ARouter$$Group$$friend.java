/*
 * Registers the "friend" group, whose route "/friend/activity" opens ContactsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.communicate.msgchat.contactsview.ContactsActivity;

import java.util.Map;

public class ARouter$$Group$$friend implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers use the path "/friend/activity", and the router maps it to ContactsActivity. The
    // path does not have to match the class name.
    atlas.put("/friend/activity", RouteMeta.build(RouteType.ACTIVITY, ContactsActivity.class, "/friend/activity", "friend", null, -1, -2147483648));
  }
}
