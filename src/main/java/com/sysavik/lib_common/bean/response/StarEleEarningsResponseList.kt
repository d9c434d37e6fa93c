package com.sysavik.lib_common.bean.response

/**
 * <p>明星娱乐收益明细</p>
 */
class StarEleEarningsResponseList(
    var totalToday: Double? = 0.0,//娱乐总收益
    var chatTotalToday: Double? = 0.0,//聊天室收益金额
    var squareTotalToday: Double? = 0.0,//速配广场收益金额
    var cashOutFailTotalToday: Double? = 0.0,//提现失败返还金币金额
    var day: String? = "",//日期
)
