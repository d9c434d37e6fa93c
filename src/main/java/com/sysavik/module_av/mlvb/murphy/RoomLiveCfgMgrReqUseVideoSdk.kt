/*
 * Runs each config request inside withConfigLock and caps it at 5 seconds.
 */
package com.sysavik.module_av.mlvb.murphy

import kotlinx.coroutines.withTimeoutOrNull
import log.Logger

internal suspend fun RoomLiveCfgMgr.reqUseVideoSdk(): Boolean {
    return withConfigLock {
        Logger.debug("RoomLiveCfgMgr", "[reqUseVideoSdk]")
        // A request past 5000 ms is cancelled and returns false, the same as a failed response.
        withTimeoutOrNull(5000){
            reqSdkResp()
        } ?: run {
            Logger.debug("RoomLiveCfgMgr", "[reqUseVideoSdk] resp timeout")
            false
        }
    }
}
