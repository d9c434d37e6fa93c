/*
 * Registers the two activity routes of the "gift_wall" group, one for GiftWallActivity and one for
 * GiftWallDescActivity. Both are put into the atlas whenever the group loads, so resolving either
 * path makes the other one available too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.person.giftwall.GiftWallActivity;
import com.sysavik.user.person.giftwall.GiftWallDescActivity;

import java.util.Map;

public class ARouter$$Group$$gift_wall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gift_wall/activity", RouteMeta.build(RouteType.ACTIVITY, GiftWallActivity.class, "/gift_wall/activity", "gift_wall", null, -1, -2147483648));
    // A path may have more than two segments. Only the first, "gift_wall", picks the group, so
    // this deeper path shares a group with the line above.
    atlas.put("/gift_wall/desc/activity", RouteMeta.build(RouteType.ACTIVITY, GiftWallDescActivity.class, "/gift_wall/desc/activity", "gift_wall", null, -1, -2147483648));
  }
}
