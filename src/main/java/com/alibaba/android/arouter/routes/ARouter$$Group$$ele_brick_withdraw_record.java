/*
 * Registers one screen route, "/ele_brick_withdraw_record/activity", for WithdrawRecordActivity in
 * the ele_brick_withdraw_record group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.elebrick.WithdrawRecordActivity;

import java.util.Map;

public class ARouter$$Group$$ele_brick_withdraw_record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The destination sits in the elebrick package but is named WithdrawRecordActivity; callers
    // reach it through the path string.
    atlas.put("/ele_brick_withdraw_record/activity", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordActivity.class, "/ele_brick_withdraw_record/activity", "ele_brick_withdraw_record", null, -1, Integer.MIN_VALUE));
  }
}
