/*
 * Describes one earnings row with four nullable Double amounts that default to 0.0, and a nullable
 * day string that defaults to empty.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LucklyEleEarningsResponseList(
  /*
  当前账户的今日金额
   */
  var totalToday:Double?=0.0,
  /*
  当前账户的本日聊天金额
   */
  var chatTotalToday:Double?=0.0,
  /*
  当前账户的本日广场金额
   */
  var squareTotalToday:Double?=0.0,
  /*
  当前账户的本日提现失败金额
   */
  var cashOutFailTotalToday:Double?=0.0,
  /*
  当前账户的日期
   */
  var day:String?=""
)
