/*
 * Registers both chat-group routes in one call: a screen at "/chat/activity" (ChatActivity) and a
 * service at "/chat/route" (ChatRouteServiceImpl).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.communicate.msgchat.chatview.ChatActivity;
import com.sysavik.communicate.weltevo.ChatRouteServiceImpl;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is a screen route, so navigating to the path starts ChatActivity.
    atlas.put("/chat/activity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/activity", "chat", null, -1, Integer.MIN_VALUE));
    // This provider route shares the chat group, and the router returns a ChatRouteServiceImpl
    // instance for the path instead of launching a screen.
    atlas.put("/chat/route", RouteMeta.build(RouteType.PROVIDER, ChatRouteServiceImpl.class, "/chat/route", "chat", null, -1, Integer.MIN_VALUE));
  }
}
