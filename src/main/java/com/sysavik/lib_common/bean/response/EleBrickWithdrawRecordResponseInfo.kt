/*
 * Carries a cashed-out total and a list of withdrawal entries; the list defaults to empty rather
 * than null.
 */
package com.sysavik.lib_common.bean.response

class EleBrickWithdrawRecordResponseInfo(var totalCashedReceptions: Double? = 0.0, var cashings: List<EleBrickWithdrawRecordResponseInfoList>? = arrayListOf())
