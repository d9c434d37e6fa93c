/*
 * Pairs a Long pageStamp, zero by default, with a list of record groups that has no default and
 * must be passed to the constructor.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PartyAnchorRecordDetailResponseInfo(
    var pageStamp: Long = 0,
    var list: MutableList<PartyAnchorRecordDetailResponseList>
)
