/*
 * Declares the Retrofit calls for the official channel feature, covering program details, the
 * host's next-program choice, starting a push from a phone or from OBS, ending the current
 * program, and channel, star, rule, income, contribution and end-page data. Every call is a
 * suspending POST. Start and end calls send a request object as the body, while the rest pass
 * their values as query parameters. Each call returns retrofit2.Response, so the caller must check
 * the HTTP status and a possibly null body itself. A network failure surfaces as an exception
 * thrown from the suspend call.
 */
package com.sysavik.module_av.officialchannel.http.serviceapi

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelChannelDataResp
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelEndLiveReq
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelEndPageInfoResp
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelIncomeDetailReq
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelShowDetailReq
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelStartLiveReq
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelStartLiveResp
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelStartObsLiveReq
import com.sysavik.module_av.officialchannel.http.data.UserContributeReq

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface OfficialChannelHttpService {

    //获取节目详情
    @POST("studio-service/ee/official_channel/showDetail")
    suspend fun reqShowDetail(
        @Query("officialLiveCode") officialLiveCode: String,
        @Query("performanceId") performanceId: Long?
    ): Response<OfficialChannelShowDetailReq>

    //选择下一场节目
    @POST("studio-service/ee/official_channel/anchor_choice")
    suspend fun reqChoose(
        @Query("choice") choice: String,
        @Query("groupId") groupId: String
    ): Response<BaseResponse2>

    //主持人手机推流开播
    @POST("studio-service/ee/official_channel/anchor_start")
    suspend fun reqStartLive(
        @Body body: OfficialChannelStartLiveReq
    ): Response<OfficialChannelStartLiveResp>

    //主持人obs推流开播
    @POST("studio-service/ee/official_channel/anchor_obs_start")
    suspend fun reqStartObsLive(
        @Body body: OfficialChannelStartObsLiveReq
    ): Response<OfficialChannelStartLiveResp>

    //主持人结束推流 结束当前节目
    @POST("studio-service/ee/official_channel/anchor_end")
    suspend fun reqEndLive(
        @Body body: OfficialChannelEndLiveReq
    ): Response<BaseResponse2>

    //获取频道数据
    @POST("studio-service/ee/official_channel/channel_data")
    suspend fun reqChannelData(
        @Query("officialId") officialId: String
    ): Response<OfficialChannelChannelDataResp>

    //获取官方频道点赞，送出主持人的总值
    @POST("studio-service/ee/official_channel/star")
    suspend fun reqOfficialChannelStart(
        @Query("performanceId") performanceId: Long?
    ): Response<com.sysavik.lib_common.http.Response<Double?>>

    //获取官方频道活动详情
    @POST("studio-service/ee/official_channel/rule")
    suspend fun reqOfficialChannelRule(
        @Query("officialId") officialId: String
    ): Response<com.sysavik.lib_common.http.Response<String?>>

    //获取官方频道收益记录详情
    @POST("studio-service/ee/official_channel/incomeDetail")
    suspend fun reqIncomeDetail(
        @Query("officialLiveCode") officialLiveCode: String,
        @Query("performanceId") performanceId: Long?
    ): Response<OfficialChannelIncomeDetailReq>

    //根据节目id获取用户贡献
    @POST("studio-service/ee/official_channel/userContribute")
    suspend fun reqUserContribute(
        @Query("performanceId") performanceId: Long?
    ): Response<UserContributeReq>

    //获取官方频道结束页详情
    @POST("studio-service/ee/official_channel/official_end_page")
    suspend fun reqOfficialChannelEndPageInfo(
        @Query("officialId") officialId: String?
    ): Response<com.sysavik.lib_common.http.Response<OfficialChannelEndPageInfoResp?>>
}
