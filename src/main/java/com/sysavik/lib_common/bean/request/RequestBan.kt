package com.sysavik.lib_common.bean.request

import androidx.annotation.Keep

/**
 * A manager's sanction of a user: type GLOBAL_NO_WORD, BLOCK_ACCOUNT or BLOCK_ROOM, duration in
 * seconds (null: without end), the manager's id, the remark and the sanctioned user.
 */
@Keep
data class RequestBan(
    val type: String,
    val duration: String?,
    val operatorId: String?,
    val remark: String,
    val targetId: String
)
