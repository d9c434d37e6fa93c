/*
 * Registers the "luckly_ele_brick_withdraw_record" group with one activity route to
 * LucklyEleWithdrawRecordActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.user_earnings.lucklyearningswithdraw.LucklyEleWithdrawRecordActivity;

import java.util.Map;

public class ARouter$$Group$$luckly_ele_brick_withdraw_record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string must match the long first segment of the path exactly, or lookups of this
    // path will not find this group.
    atlas.put("/luckly_ele_brick_withdraw_record/activity", RouteMeta.build(RouteType.ACTIVITY, LucklyEleWithdrawRecordActivity.class, "/luckly_ele_brick_withdraw_record/activity", "luckly_ele_brick_withdraw_record", null, -1, -2147483648));
  }
}
