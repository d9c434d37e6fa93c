/*
 * Declares Retrofit endpoints for the user's profile page. Each call is a suspend function that
 * returns a Retrofit Response, so callers must run it in a coroutine and check success and body
 * themselves instead of catching HTTP-status exceptions.
 */
package com.sysavik.user.mine.metab.http.serviceapi

import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGame
import com.sysavik.user.mine.metab.http.data.QueryGetNobleByUserIdResp
import com.sysavik.user.mine.metab.http.data.QueryNewUserTaskResp
import com.sysavik.user.mine.metab.http.data.QuerySingAnchorResp

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MePageHttpService {

    /**
     * Sent as a POST with no request body or parameters.
     */
    @POST("account-service/ee/growth/anchor/level")
    suspend fun querySingAnchor(): Response<QuerySingAnchorResp>

    @GET("account-service/profile/client/load")
    suspend fun queryProfile(@Query("targetId") targetId: String): Response<ProfileInfoUserEntityRes>

    /**
     * Retrofit leaves out a null query parameter, so a null userId sends the request with no
     * userId at all.
     */
    @GET("noble-service/ee/noble/user/getNobleInfoByUserId")
    suspend fun queryGetNobleByUserId(@Query("userId") userId: String?): Response<QueryGetNobleByUserIdResp>

    /**
     * The outer Retrofit Response carries the HTTP status, and the inner lib_common Response wraps
     * the Boolean payload.
     */
    @GET("account-service/coin/trader/ct/show")
    suspend fun queryCurrencyShopCenterShow(): Response<com.sysavik.lib_common.http.Response<Boolean>>

    @POST("task-service/newUser/pendant")
    suspend fun queryNewUserTask(): Response<QueryNewUserTaskResp>

    @POST("activity-service/game/list")
    suspend fun queryMiniGame(): Response<ResponseMiniGame>
}
