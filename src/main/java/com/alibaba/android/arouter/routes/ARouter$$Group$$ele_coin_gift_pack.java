/*
 * Adds the ele_coin_gift_pack group's one activity route, "/ele_coin_gift_pack/activity", pointing
 * at EleCoinGiftPactActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.elecoingiftpack.EleCoinGiftPactActivity;

import java.util.Map;

public class ARouter$$Group$$ele_coin_gift_pack implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map declares no typed extras, and -1 and Integer.MIN_VALUE go into
    // RouteMeta's priority and extra fields.
    atlas.put("/ele_coin_gift_pack/activity", RouteMeta.build(RouteType.ACTIVITY, EleCoinGiftPactActivity.class, "/ele_coin_gift_pack/activity", "ele_coin_gift_pack", null, -1, Integer.MIN_VALUE));
  }
}
