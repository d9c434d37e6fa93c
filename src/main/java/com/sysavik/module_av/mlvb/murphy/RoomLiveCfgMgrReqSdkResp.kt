/*
 * Fetches the SDK choice from RoomLiveApi and passes the data to invokeOnSdkConfig. It then stores
 * the data, with config removed, as JSON under "openliveconfig". A missing body or missing data
 * returns false before any of this is done.
 */
package com.sysavik.module_av.mlvb.murphy

import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.module_av.mlvb.murphy.http.RoomLiveApi
import com.sysavik.module_av.mlvb.murphy.http.data.ChooseSdkResp
import com.sysavik.module_av.mlvb.murphy.http.data.ChooseSdkRespData
import json2.JsonHolder
import log.Logger

internal suspend fun RoomLiveCfgMgr.reqSdkResp(): Boolean {
    val apiService = RoomLiveApi.api

    val result = apiService.reqSdkConfig()
    val resp = (result.bodyOrNull() as ChooseSdkResp?)
    // A null body and a null data field both count as failure, and enableExecuteLoginEvent is then
    // skipped.
    val data = resp?.data ?: run {
        Logger.debug("RoomLiveCfgMgr", "[reqUseVideoSdk] resp fail")
        return false
    }
    enableExecuteLoginEvent(true)

     Logger.debug("RoomLiveCfgMgr", "[reqUseVideoSdk] resp success sdk=${SdkTypeMapper.getSdkTypeFromCode(data.channelType)}")
    invokeOnSdkConfig(data)

    Logger.info("RoomLiveCfgMgr", "liveLicenseUrl=${data.config?.liveLicenseUrl} liveLicenseKey=*** ugcLicenceUrl=${data.config?.videoLicenseUrl} ugcKey=***")
    Logger.debug("RoomLiveCfgMgr", "pausePlayInBg=${data.function?.background_auto_pause} h265=${data.h265Config}")

    //保存该值至本地
    data.config = null  //清理config值


    // config was cleared above, so the license URLs and keys never reach the stored JSON; if
    // serialization throws, nothing is written.
    val resp2Json = try {
        JsonHolder.moshi.adapter(ChooseSdkRespData::class.java).toJson(data)
    } catch (e: Exception) {
        null
    }
    if (!resp2Json.isNullOrEmpty()){

        Logger.debug("RoomLiveCfgMgr", "write json=${resp2Json}")
        PrefUtils.putString("openliveconfig", resp2Json)
    }

    // Returns true once data arrives, even when the cache write was skipped.
    return true
}
