package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description 查询房间用户列表
 * @fileName QueryRoomUsersReq
 */
@Keep
data class QueryRoomUsersReq(
    var anchorId: String? = null
)
