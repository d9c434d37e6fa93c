/*
 * One page of skin wall cards plus its paging fields; records starts as an empty mutable list.
 */
package com.sysavik.lib_common.bean.response.skin

class SkinWallCardResponseList(
    var location: String = "",
    var count: Int = 0,
    var moreStatus: Int = 0,
    var currentPage: Int = 0,
    var pos: Int = 0,
    var records: MutableList<SkinWallCardResponseInfo> = mutableListOf()
)
