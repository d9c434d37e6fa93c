/*
 * Paged live-list request: region and room type filter it, pageSize defaults to 20 and sortType to
 * INDEX.
 */
package com.sysavik.lib_common.bean.request

data class RequestLiveList(
    var pageSize: Int = 20,
    val regionType: String,//国家或地区
    val sortType: String = "INDEX",
    var roomType: String?,
    val userId: String,
    var searchAfter: String? = null,
    var excludeIds: List<String>? = null,
    var language: String? = null
)
