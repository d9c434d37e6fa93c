/*
 * Registers the ele_brick_withdraw_record_detail group, whose one route sends
 * "/ele_brick_withdraw_record_detail/activity" to WithdrawRecordDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysavik.user.mine.account.elebrick.WithdrawRecordDetailActivity;

import java.util.Map;

/**
 * Holds no fields, and loadInto only writes into the map it is given, so a repeated call puts the
 * same key again and replaces the earlier value.
 */
public class ARouter$$Group$$ele_brick_withdraw_record_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ele_brick_withdraw_record_detail/activity", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordDetailActivity.class, "/ele_brick_withdraw_record_detail/activity", "ele_brick_withdraw_record_detail", null, -1, Integer.MIN_VALUE));
  }
}
