/*
 * Holds seven nullable Double amounts, each defaulting to 0.0 when the constructor omits it. A
 * null can still be assigned, so readers should null-check before doing arithmetic.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LucklyCoinResponseInfo(
  var balance:Double?=0.0,/*
  幸运币
   */
  var luckyCoinBalance:Double?=0.0,
  /*
  今日金额
   */
  var totalToday:Double?=0.0,
  /*
  本周金额
   */
  var totalWeek:Double?=0.0,
  /*
  本月金额
   */
  var totalMonth:Double?=0.0,
  /*
  总金额
   */
  var total:Double?=0.0,
  /*
  提现中金额
   */
  var withdrawing:Double?=0.0
)
