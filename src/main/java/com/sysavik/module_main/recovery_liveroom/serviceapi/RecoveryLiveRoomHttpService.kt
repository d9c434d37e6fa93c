/*
 * Retrofit interface with one GET query that takes a user id and returns the live-show envelope
 * inside a Retrofit Response.
 */
package com.sysavik.module_main.recovery_liveroom.serviceapi

import com.sysavik.module_main.recovery_liveroom.data.IsOnLiveShowResp

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RecoveryLiveRoomHttpService {
    @GET("studio-service/multi/studio/isOnLiveShow")
    suspend fun isOnLiveShow(@Query("uid") uid: String): Response<IsOnLiveShowResp>
}
