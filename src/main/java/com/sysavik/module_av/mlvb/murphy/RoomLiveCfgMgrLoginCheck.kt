/*
 * Requests the video SDK config and returns whether it succeeded.
 */
package com.sysavik.module_av.mlvb.murphy

private suspend fun RoomLiveCfgMgr.loginCheck(): Boolean {

    return reqUseVideoSdk()
}
