/*
 * Holds the audience list and a count, which defaults to zero.
 */
package com.sysavik.lib_common.bean.response.room

data class RoomAuditoriumResponseInfo(
    val num: Int = 0,
    val list: List<RoomAudienceInfo>?
)
