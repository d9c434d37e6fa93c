/*
 * Describes one record group with Long start and end stamps, two Double totals and an Int duration
 * sum. It also holds a nullable list of item entries that defaults to empty.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PartyAnchorRecordDetailResponseList(
    var startTimeStamp: Long = 0,
    var endTimeStamp: Long = 0,
    var eleDiamondSum: Double = 0.0,
    var bindDiamondSum: Double = 0.0,
    var durationSum: Int = 0,
    var items: MutableList<PartyAnchorRecordDetailResponseListItem>? = mutableListOf()
)
