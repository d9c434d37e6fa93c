/*
 * Declares the Retrofit endpoints behind the personal-center screen. One POST sends a JSON body to
 * fetch the moment list, and three POSTs pass a single user or anchor id as a query parameter.
 * Each is a suspend function returning the raw Retrofit Response, so callers must call it from a
 * coroutine and check the status and body themselves.
 */
package com.sysavik.user.person.http.serviceapi

import com.sysavik.user.person.http.data.ContributionTop3Resp
import com.sysavik.user.person.http.data.DressWallSummaryResp
import com.sysavik.user.person.http.data.ReqDynamicReq
import com.sysavik.user.person.http.data.ReqDynamicResp
import com.sysavik.user.person.http.data.ReqGiftWallResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PersonCenterHttpService {

    /**
     * 进入个人中心 - 动态
     */
    @POST("square-service/ee/moment/list")
    suspend fun reqDynamic(@Body body: ReqDynamicReq): Response<ReqDynamicResp>

    /**
     * 进入个人中心 - 礼物墙
     */
    @POST("account-service/ee/gift/wall/mineGift")
    suspend fun reqGiftWall(@Query("userId") userId: String): Response<ReqGiftWallResp>

    /**
     * 进入个人中心 - 服饰墙
     */
    @POST("account-service/ee/skin/wall/getTotalListTop")
    suspend fun reqDressWall(@Query("userId") userId: String): Response<DressWallSummaryResp>

    /**
     * 个人中心上榜3
     */
    @POST("account-service/contribution/room/getTopThree")
    suspend fun reqContributonTop3(@Query("anchorId") anchorId: String): Response<ContributionTop3Resp>

}
