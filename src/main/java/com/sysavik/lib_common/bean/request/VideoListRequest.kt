/*
 * Paging request whose excludeIds is null unless the caller supplies a list.
 */
package com.sysavik.lib_common.bean.request

data class VideoListRequest(
    val page: Int,
    val size: Int,
    val excludeIds: List<String>? = null
)
