package com.sysavik.lib_common.bean.response.game

/**
 * One campaign pendant of a live room: the web page it shows (full and compact url), its images,
 * display state and the campaign it belongs to.
 */
data class ResponseContentUnionBattlePendant(
    var pendantName: String? = null,
    var url: String? = null,
    var thumbnailUrl: String? = null,
    var image: String? = null,
    var imageMiosis: String? = null,
    var target: String? = null,
    var status: Int = 0,
    var tag: Int = 0,
    var special: Int = 0,
    var sort: Int = 0,
    var show: Boolean = true,
    var remark: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var dynamicValue: UnionType? = null,
    var pendantType: String? = null,
    var actIsEnd: Int = 0,
)
