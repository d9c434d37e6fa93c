/*
 * One day's amounts split by category. Each amount is a nullable Double starting at 0.0, and day
 * is a nullable String starting empty.
 */
package com.sysavik.lib_common.bean.response

class EleBrickDetailResponseInfoList(
        /** 收入 */
        var giftAmount: Double? = 0.0,
        /** 返利 */
        var rebateAmount: Double? = 0.0,
        /** 返钻 */
        var returnAmount: Double? = 0.0,
        /** 道具 */
        var exchangeAmount: Double? = 0.0,
        /** 红包 */
        var cashAmount: Double? = 0.0,
        /** 日期 */
        var day: String? = "",
)
