/*
 * Declares the HTTP endpoints of the divination service as a Retrofit interface, covering boxes,
 * prize pools, prize records, draws, the carousel, activity details and leaderboards. Each method
 * returns a Deferred that wraps a Retrofit Response. A caller awaits it, then checks the HTTP
 * status before reading the typed body, which is null on an error status. Path arguments are
 * placed into the URL template, and request objects marked with Body are serialized by the
 * converter of the Retrofit instance.
 */
package com.sysavik.module_av.mirora.http.serviceapi

import com.sysavik.module_av.mirora.data.DrawResp
import com.sysavik.module_av.mirora.data.LoadCarouselResp
import com.sysavik.module_av.mirora.data.LoadLeaderboardResp
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsReq
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsResp
import com.sysavik.module_av.mirora.data.LoadResp
import com.sysavik.module_av.mirora.data.MagicDivinationDrawReq
import com.sysavik.module_av.mirora.data.MiroRaLoadPackResp
import com.sysavik.module_av.mirora.data.MiroRaLoadPrizeResp
import com.sysavik.module_av.mirora.data.TicketActivityDetailResp

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit can only build this interface if its builder has a call adapter that yields Deferred.
 * Note that load is a POST sent with no request body.
 */
interface MiroRaHttpService {

    /**
     * 加载宝箱列表
     */
    @POST("elebean-bag-service/api/divination/load")
    fun load(): Deferred<Response<LoadResp>>


    /**
     * 加载奖池信息
     */
    @GET("elebean-bag-service/api/divination/loadPrize/{activityId}")
    fun loadPrize(
        @Path("activityId") activityId: Long
    ): Deferred<Response<MiroRaLoadPrizeResp>>

    /**
     * 加载中奖纪录
     */
    @POST("elebean-bag-service/api/divination/loadPrizeRecords")
    fun loadPrizeRecords(
        @Body req: LoadPrizeRecordsReq
    ): Deferred<Response<LoadPrizeRecordsResp>>

    /**
     * 加载宝箱信息
     */
    @GET("elebean-bag-service/api/divination/loadPack/{id}")
    fun loadPack(
        @Path("id") id: Long
    ): Deferred<Response<MiroRaLoadPackResp>>

    /**
     * 抽宝
     */
    @POST("elebean-bag-service/api/divination/draw")
    fun draw(
        @Body req: MagicDivinationDrawReq
    ): Deferred<Response<DrawResp>>


    /**
     * 获取中奖滚播
     */
    @GET("elebean-bag-service/api/divination/loadCarousel/{activityType}")
    fun loadCarousel(
        @Path("activityType") activityType: Int
    ): Deferred<Response<LoadCarouselResp>>


    /**
     * 获取活动详情
     */
    @GET("elebean-bag-service/api/divination/ticketActivityDetail/{type}")
    fun ticketActivityDetail(
        @Path("type") type: Int
    ): Deferred<Response<TicketActivityDetailResp>>


    /**
     * 获取中奖榜单
     */
    @GET("elebean-bag-service/api/divination/loadLeaderboard/{type}")
    fun loadLeaderboard(
        @Path("type") type: Int
    ) : Deferred<Response<LoadLeaderboardResp>>


}
