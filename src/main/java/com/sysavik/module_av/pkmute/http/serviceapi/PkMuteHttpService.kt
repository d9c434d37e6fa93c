package com.sysavik.module_av.pkmute.http.serviceapi

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 被禁言API请求会话
 */
interface PkMuteHttpService {

    /**
     * 是否被禁言
     */
    @POST("battle-service/pk/anchor/expand/turn/off/sound")
    suspend fun queryPkMute(@Query("state") state: Int): Response<com.sysavik.lib_common.http.Response<Boolean>>
}
