/*
 * Request body carrying a room's cover, name and title alongside its roomId, all nullable with
 * null defaults.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class UpdateRoomInfoReq(
    val cover: String? = null,
    val name: String? = null,
    val roomId: String? = null,
    val title: String? = null
)
