/*
 * Requests the video SDK config and ignores whether it succeeded.
 */
package com.sysavik.module_av.mlvb.murphy

private suspend fun RoomLiveCfgMgr.onEvent(){

    reqUseVideoSdk()
}
