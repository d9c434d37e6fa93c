/*
 * Fills the "message" group with four routes: three activities (MsgFollowActivity, PraiseActivity,
 * SystemMsgDetailActivity) and one fragment, MessagesFragment. Paths of different depth, such as
 * "/message/fragment" and "/message/follow/activity", share this group because only the first
 * segment chooses it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.communicate.message.activity.msgfollow.MsgFollowActivity;
import com.sysavik.communicate.message.activity.praise.PraiseActivity;
import com.sysavik.communicate.message.activity.system.detail.SystemMsgDetailActivity;
import com.sysavik.communicate.message.fragment.MessagesFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/follow/activity", RouteMeta.build(RouteType.ACTIVITY, MsgFollowActivity.class, "/message/follow/activity", "message", null, -1, -2147483648));
    // This is the group's fragment entry; the other three start activities.
    atlas.put("/message/fragment", RouteMeta.build(RouteType.FRAGMENT, MessagesFragment.class, "/message/fragment", "message", null, -1, -2147483648));
    atlas.put("/message/praise/activity", RouteMeta.build(RouteType.ACTIVITY, PraiseActivity.class, "/message/praise/activity", "message", null, -1, -2147483648));
    atlas.put("/message/system_msg", RouteMeta.build(RouteType.ACTIVITY, SystemMsgDetailActivity.class, "/message/system_msg", "message", null, -1, -2147483648));
  }
}
