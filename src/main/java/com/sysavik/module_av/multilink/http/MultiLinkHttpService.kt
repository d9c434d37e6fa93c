package com.sysavik.module_av.multilink.http

import com.sysavik.lib_common.bean.CreateLinkBoy
import com.sysavik.lib_common.bean.SytaToEntity
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.module_av.liveanswer.http.data.ForbiddenCheckReq
import com.sysavik.module_av.liveanswer.http.data.ForbiddenCheckResp
import com.sysavik.module_av.multilink.http.data.ReqMixSessionIdResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// 多连麦相关 HTTP 接口：创建/开始/心跳/销毁连麦路由、查询 mixSessionId、放行检查。
interface MultiLinkHttpService {

    /** 创建连麦路由 */
    @POST("studio-service/link/multi/create")
    suspend fun createSytaTo(@Body body: CreateLinkBoy): Response<SytaToEntity>

    /**
     * 【拉黑】用户放行检查
     */
    @POST("studio-service/room/forbidden/link/check")
    suspend fun forbiddenCheck(@Body body: ForbiddenCheckReq): Response<ForbiddenCheckResp>

    /** 开始连麦 */
    @FormUrlEncoded
    @POST("studio-service/link/start")
    suspend fun startSytaTo(
        @Field("mixSessionId") sessionId: String?
    ): Response<BaseResponse2>

    /** 心跳 */
    @FormUrlEncoded
    @POST("studio-service//link/ack")
    suspend fun sytaToHeartBeat(
        @Field("mixSessionId") mixSessionId: String?
    ): Response<BaseResponse2>

    // 强制断连路
    @FormUrlEncoded
    @POST("studio-service/link/destory")
    suspend fun destroySytaTo(
        @Field("mixSessionId") sessionId: String?,
        @Field("roleType") roleType: SytaToEntity.SytaToRoleType
    ): Response<BaseResponse2>

    // 获取 mixSessionId
    @GET("studio-service//link/listMixSessionIds")
    suspend fun reqMixSessionId(
        @Query("anchorId") anchorId: String?
    ): Response<ReqMixSessionIdResp>
}
