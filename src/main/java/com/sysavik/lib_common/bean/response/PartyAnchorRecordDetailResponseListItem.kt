/*
 * Describes a single record entry with Long start and end stamps, two Double amounts, an Int
 * duration, and seat and room strings. Every field is non-null and defaults to zero or empty.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PartyAnchorRecordDetailResponseListItem(
    var startTimeStamp: Long = 0,
    var endTimeStamp: Long = 0,
    var eleDiamond: Double = 0.0,
    var bindDiamond: Double = 0.0,
    var duration: Int = 0,
    var seatSeq: String = "",
    var roomId: String = ""
)
