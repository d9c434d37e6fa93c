/*
 * Declares the audio room's HTTP endpoints as Retrofit suspend functions, which callers run inside
 * a coroutine against the implementation that LantaRenApi creates. Request and response classes
 * come from the data package. Several replies use the shared lib_common Response envelope
 * directly, with a Boolean or Any payload. Paths have no leading slash, so Retrofit resolves them
 * under the path of the configured base URL rather than at the host root.
 */
package com.sysavik.module_av.lantaren.http.api

import com.sysavik.lib_common.bean.RoomAdminRolesRes
import com.sysavik.lib_common.lantaren.bean.QueryAllSeatsCounterResp
import com.sysavik.module_av.lantaren.http.data.CurLockStateReq
import com.sysavik.module_av.lantaren.http.data.CurLockStateResp
import com.sysavik.module_av.lantaren.http.data.DeleteAutoSayHiConfigReq
import com.sysavik.module_av.lantaren.http.data.EditAutoSayHiConfigReq
import com.sysavik.module_av.lantaren.http.data.IsShowEditSayHiReq
import com.sysavik.module_av.lantaren.http.data.IsUpRecommendReq
import com.sysavik.module_av.lantaren.http.data.LineupMicIsEnableReq
import com.sysavik.module_av.lantaren.http.data.LineupMicIsEnableResp
import com.sysavik.module_av.lantaren.http.data.LineupMicJoinReq
import com.sysavik.module_av.lantaren.http.data.LineupMicJoinResp
import com.sysavik.module_av.lantaren.http.data.LineupMicLeaveReq
import com.sysavik.module_av.lantaren.http.data.LineupMicLeaveResp
import com.sysavik.module_av.lantaren.http.data.LineupMicListReq
import com.sysavik.module_av.lantaren.http.data.LineupMicListResp
import com.sysavik.module_av.lantaren.http.data.LineupMicSetEnableReq
import com.sysavik.module_av.lantaren.http.data.LineupMicSetEnableResp
import com.sysavik.module_av.lantaren.http.data.QueryRoomUsersReq
import com.sysavik.module_av.lantaren.http.data.QueryRoomUsersResp
import com.sysavik.module_av.lantaren.http.data.QuerySeatCounterStatusResp
import com.sysavik.module_av.lantaren.http.data.ReqAutoSayHiConfigResp
import com.sysavik.module_av.lantaren.http.data.ReqRewardListResp
import com.sysavik.module_av.lantaren.http.data.SeatDownReq
import com.sysavik.module_av.lantaren.http.data.SeatDownResp
import com.sysavik.module_av.lantaren.http.data.SeatForbidReq
import com.sysavik.module_av.lantaren.http.data.SeatForbidResp
import com.sysavik.module_av.lantaren.http.data.SeatLockReq
import com.sysavik.module_av.lantaren.http.data.SeatLockResp
import com.sysavik.module_av.lantaren.http.data.SeatUpReq
import com.sysavik.module_av.lantaren.http.data.SeatUpResp
import com.sysavik.module_av.lantaren.http.data.SelectEmojiReq
import com.sysavik.module_av.lantaren.http.data.SetLockPasswordReq
import com.sysavik.module_av.lantaren.http.data.StartSeatCounterReq
import com.sysavik.module_av.lantaren.http.data.UpRecommendReq
import com.sysavik.module_av.lantaren.http.data.UpdateRoomInfoReq
import com.sysavik.module_av.lantaren.http.data.VerifyLockPasswordReq
import com.sysavik.module_av.lantaren.http.data.VerifyLockPasswordResp
import com.sysavik.module_av.lantaren.http.data.LantaRenEmojiResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LantaRenHttpService {

    /**
     * 获取表情包
     */
    @POST("system-service/ee/emote/getAudioEmoteList")
    suspend fun reqEmojiList(): Response<LantaRenEmojiResp>

    /**
     * 选择表情包
     */
    @POST("system-service/ee/emote/select/audioEmote")
    suspend fun selectEmoji(@Body body: SelectEmojiReq): Response<com.sysavik.lib_common.http.Response<Boolean>>

    /**
     * 挂挂件
     */
    @POST("studio-service/ee/audio_room/room/mount")
    suspend fun reqUpRecommend(@Body body: UpRecommendReq): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     * 更新房间信息
     */
    @POST("studio-service/ee/audio_room/room/update")
    suspend fun updateRoomInfo(@Body body: UpdateRoomInfoReq): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     * 是否已挂挂件
     */
    @POST("studio-service/ee/audio_room/room/is_mounted")
    suspend fun reqIsUpRecommend(@Body body: IsUpRecommendReq): Response<com.sysavik.lib_common.http.Response<Boolean>>

    /**
     * 获取房间管理员列表
     */
    @GET("studio-service/roomAdmin/client/roles/list")
    suspend fun queryRoomAdminRoles(@Query("roomId") anchorId: String): Response<RoomAdminRolesRes>

    /**
     * 开始计时
     */
    @POST("studio-service/audio/counter/start")
    suspend fun startSeatCounter(@Body body: StartSeatCounterReq): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     * 结束计时
     */
    @POST("studio-service/audio/counter/end")
    suspend fun stopSeatCounter(@Body body: StartSeatCounterReq): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     * 获取所有麦位时间
     */
    @POST("studio-service/audio/counter/queryUserList")
    suspend fun queryAllSeatsCounter(@Body body: StartSeatCounterReq): Response<QueryAllSeatsCounterResp>

    /**
     * 查询麦位计时状态
     */
    @POST("studio-service/audio/counter/queryCountStatus")
    suspend fun querySeatCounterStatus(@Body body: StartSeatCounterReq): Response<QuerySeatCounterStatusResp>

    /**
     * 请求当前房间购买礼物排行榜
     */
    @POST("account-service/ee/client/party/partyGiftList")
    suspend fun reqRewardList(
        @Query("pageSize") pageSize: Int?,
        @Query("roomId") roomId: String?,
        @Query("searchAfter") searchAfter: String?
    ): Response<ReqRewardListResp>

    /**
     * 播放录制视频
     */
    @POST("studio-service/ee/audio_room/room/play_video")
    suspend fun playRecordLive(): Response<com.sysavik.lib_common.http.Response<Boolean>>

    /**
     * 设置 关闭 开启 排麦
     */
    @POST("studio-service/ee/audio_room/room/queue_switch")
    suspend fun reqLineupMicSetEnable(@Body body: LineupMicSetEnableReq): Response<LineupMicSetEnableResp>

    /**
     * 用户加入列队
     */
    @POST("studio-service/ee/audio_room/room/user_join_queue")
    suspend fun reqLineupJoin(@Body body: LineupMicJoinReq): Response<LineupMicJoinResp>

    /**
     * 用户退出列队
     */
    @POST("studio-service/ee/audio_room/room/user_exit_queue")
    suspend fun reqLineupMicLeave(@Body body: LineupMicLeaveReq): Response<LineupMicLeaveResp>

    /**
     * 用户判断是否存在列队
     */
    @POST("studio-service/ee/audio_room/room/queue_enabled")
    suspend fun reqLineupMicIsEnable(@Body body: LineupMicIsEnableReq): Response<LineupMicIsEnableResp>

    /**
     * 获取排队麦上用户列表
     */
    @POST("studio-service/ee/audio_room/room/users_in_queue")
    suspend fun reqLineupMicList(@Body body: LineupMicListReq): Response<LineupMicListResp>

    /**
     * 获取房间密码状态
     */
    @POST("studio-service/ee/audio_room/password/passwordState")
    suspend fun reqCurLockState(@Body body: CurLockStateReq): Response<CurLockStateResp>

    /**
     * 设置房间密码
     */
    @POST("studio-service/ee/audio_room/password/setPassword")
    suspend fun reqSetLockPassword(@Body body: SetLockPasswordReq): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     *检验房间密码
     */
    @POST("studio-service/ee/audio_room/password/verifyPassword")
    suspend fun reqVerifyLockPassword(@Body body: VerifyLockPasswordReq): Response<VerifyLockPasswordResp>

    /**
     * 上麦
     */
    @POST("studio-service/ee/audio_room/seat/seatUp")
    suspend fun upMic(@Body body: SeatUpReq): Response<SeatUpResp>

    /**
     * 下麦
     */
    @POST("studio-service/ee/audio_room/seat/seatDown")
    suspend fun downMic(@Body body: SeatDownReq): Response<SeatDownResp>

    /**
     * 麦上用户禁言
     */
    @POST("studio-service/ee/audio_room/seat/forbid")
    suspend fun seatForbid(@Body body: SeatForbidReq): Response<SeatForbidResp>

    /**
     * 设置麦位锁
     */
    @POST("studio-service/ee/audio_room/seat/lock")
    suspend fun seatLock(@Body body: SeatLockReq): Response<SeatLockResp>

    /**
     * 获取房间用户列表
     */
    @POST("studio-service/ee/audio_room/seat/getPartyRoomUsers")
    suspend fun queryRoomUsers(@Body body: QueryRoomUsersReq): Response<QueryRoomUsersResp>

    /**
     * 请求自动打招呼配置信息
     */
    @POST("studio-service/audio/greeting/setting/get")
    suspend fun reqAutoSayHiConfig(): Response<ReqAutoSayHiConfigResp>

    /**
     * 编辑自动打招呼配置信息
     */
    @POST("studio-service/audio/greeting/setting/edit")
    suspend fun editAutoSayHiConfig(@Body body: EditAutoSayHiConfigReq): Response<ReqAutoSayHiConfigResp>

    /**
     * 删除自动打招呼配置信息
     */
    @POST("studio-service/audio/greeting/setting/delete")
    suspend fun deleteAutoSayHiConfig(@Body body: DeleteAutoSayHiConfigReq): Response<ReqAutoSayHiConfigResp>

    /**
     * 请求自动打招呼配置显示编辑
     */
    @POST("studio-service/audio/greeting/setting/isShow")
    suspend fun reqIsShowEditSayHi(@Body body: IsShowEditSayHiReq): Response<com.sysavik.lib_common.http.Response<Boolean>>
}
