/*
 * Request body holding just the anchor's user ID string.
 */
package com.sysavik.lib_common.bean.request

data class RequestPendant(
    val anchorId: String //用户ID
)
