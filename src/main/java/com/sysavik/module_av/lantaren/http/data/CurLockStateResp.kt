/*
 * Fixes the shared Response envelope's payload to CurLockStateRespData for reqCurLockState.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.Response

@StabilityInferred(parameters = 0)
class CurLockStateResp : Response<CurLockStateRespData>()
