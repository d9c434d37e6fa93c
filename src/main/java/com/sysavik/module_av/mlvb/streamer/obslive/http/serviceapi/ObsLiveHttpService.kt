package com.sysavik.module_av.mlvb.streamer.obslive.http.serviceapi

import com.sysavik.lib_common.bean.LiveShowStartDetail
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.ObsLiveEnterRoomReq
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryObsLiveUrlReq
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryObsLiveUrlResp
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryOfficialChannelObsLiveUrlReq
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryOfficialChannelObsLiveUrlResp
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryLantarenObsLiveUrlResp
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.LantaRenObsStopLiveReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @desc  PC直播http
 * studio对应直播开播接口
 * ee对应语音房与官方频道http
 */

interface ObsLiveHttpService {

    /**
     * 刷新直播地址
     */
    @POST("studio-service/obs/studio/refresh")
    suspend fun queryObsLiveUrl(
        @Body req: QueryObsLiveUrlReq
    ): Response<QueryObsLiveUrlResp>

    /**
     * 进入直播间
     */
    @POST("studio-service/obs/studio/enterRoom")
    suspend fun enterRoom(
        @Body req: ObsLiveEnterRoomReq
    ): Response<LiveShowStartDetail>

    /**
     * 语音房，obs关播
     */
    @POST("studio-service/ee/audio_room/room/obs_stop")
    suspend fun lantaRenObsStopLive(
        @Body req: LantaRenObsStopLiveReq
    ): Response<Any>

    /**
     * 语音房，obs开播
     */
    @POST("studio-service/ee/audio_room/room/obs_start")
    suspend fun lantaRenObsStartLive(): Response<Boolean>

    /**
     * 刷新语音房直播obs串流地址
     */
    @POST("studio-service/ee/audio_room/room/obs_refresh")
    suspend fun queryObsLantaRenLiveUrl(): Response<QueryLantarenObsLiveUrlResp>

    /**
     * 刷新官方频道直播obs串流地址
     */
    @POST("studio-service/ee/official_channel/anchor_obs_refresh")
    suspend fun queryObsOfficialChannelLiveUrl(
        @Body req: QueryOfficialChannelObsLiveUrlReq
    ): Response<QueryOfficialChannelObsLiveUrlResp>

}
