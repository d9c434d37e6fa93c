/*
 * Registers one screen route for the ele_bean_gift_pack group, so "/ele_bean_gift_pack/activity"
 * opens EleBeanGiftPactActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_account.elebean.EleBeanGiftPactActivity;

import java.util.Map;

/**
 * The group name, path segment and map key all read ele_bean_gift_pack, while the destination
 * class name ends in Pact.
 */
public class ARouter$$Group$$ele_bean_gift_pack implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ele_bean_gift_pack/activity", RouteMeta.build(RouteType.ACTIVITY, EleBeanGiftPactActivity.class, "/ele_bean_gift_pack/activity", "ele_bean_gift_pack", null, -1, Integer.MIN_VALUE));
  }
}
