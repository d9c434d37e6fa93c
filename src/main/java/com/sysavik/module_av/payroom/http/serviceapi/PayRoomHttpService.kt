/*
 * Declares the HTTP calls for paid live rooms: fetching room configuration, loading a room by
 * anchor, reading the remaining free viewing time, creating a viewer order and checking a room
 * password. Each call is a suspend function returning a Retrofit Response, so callers read the
 * status and body themselves; two calls carry an RSA EncryptedApi marker.
 */
package com.sysavik.module_av.payroom.http.serviceapi

import com.sysavik.lib_common.bean.LiveShowDetail
import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import com.sysavik.module_av.payroom.http.data.AudienceFreeToLookLiveResp
import com.sysavik.module_av.payroom.http.data.AudienceFreeToLookLiveTimeReq
import com.sysavik.module_av.payroom.http.data.AudienceInputPasswordEnterRoomReq
import com.sysavik.module_av.payroom.http.data.AudienceInputPasswordEnterRoomResp
import com.sysavik.module_av.payroom.http.data.AudiencePayToLookLiveReq
import com.sysavik.module_av.payroom.http.data.AudiencePayToLookLiveResp
import com.sysavik.module_av.payroom.http.data.ReqPayRoomCfgResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation, and each path is resolved against the base URL of the
 * Retrofit instance that creates it. Retrofit leaves out null query values, so
 * reqPayRoomInfo("42") requests load?anchorId=42 without createPartyRoom.
 */
interface PayRoomHttpService {

    /**
     * 请求付费直播间配置信息
     */
    @POST("studio-service/ee/payroom/config")
    suspend fun reqPayRoomCfg(): Response<ReqPayRoomCfgResp>

    /**
     * 请求付费直播间信息
     */
    @EncryptedApi(requestType = "RSA", responseType = "RSA")
    @GET("studio-service/room/payRoom/load")
    suspend fun reqPayRoomInfo(
        @Query("anchorId") anchorId: String,
        @Query("createPartyRoom") createPartyRoom: Boolean? = null,
    ): Response<LiveShowDetail>

    /**
     * 付费直播间-观众免费观看付费直播间剩余时长
     */
    @POST("studio-service/ee/payroom/correct/time")
    suspend fun audienceFreeToLookLiveTime(@Body body: AudienceFreeToLookLiveTimeReq): Response<AudienceFreeToLookLiveResp>

    /**
     * 付费直播间-观众生成订单
     */
    @POST("studio-service/ee/payroom/order")
    suspend fun audiencePayToLookLive(@Body body: AudiencePayToLookLiveReq): Response<AudiencePayToLookLiveResp>

    /**
     * 付费直播间-观众输入密码校验
     */
    @EncryptedApi(requestType = "RSA")
    @POST("studio-service/ee/payroom/password/room/check")
    suspend fun audienceInputPasswordEnterRoom(@Body body: AudienceInputPasswordEnterRoomReq): Response<AudienceInputPasswordEnterRoomResp>

}
