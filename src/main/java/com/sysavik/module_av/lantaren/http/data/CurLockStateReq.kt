/*
 * Request body for reqCurLockState, naming the room by a nullable roomId.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CurLockStateReq(
    var roomId: String?
)
