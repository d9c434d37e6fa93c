/*
 * Declares the follow page's three suspend POST calls: live follows, paged not-live follows and
 * recommended live shows. Each returns Retrofit's Response, so a non-2xx status arrives as an
 * unsuccessful Response rather than an exception.
 */
package com.sysavik.module_main.follow.http.serviceapi

import com.sysavik.lib_common.bean.request.RequestLiveList
import com.sysavik.lib_common.bean.response.home.HomeLiveListResponse
import com.sysavik.module_main.follow.http.data.QueryFollowLiveListResp
import com.sysavik.module_main.follow.http.data.QueryFollowNoLiveListReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 我的关注界面网络接口
 */
interface MyFollowPageHttpService {

    /**
     * Sends no request body.
     */
    @POST("account-service/ee/follow/live/list")
    suspend fun queryFollowLiveList(): Response<QueryFollowLiveListResp>

    /**
     * Decodes into the same QueryFollowLiveListResp as the live list.
     */
    @POST("account-service/ee/follow/notLive/list")
    suspend fun queryFollowNoLiveList(@Body queryFollowNoLiveListReq: QueryFollowNoLiveListReq): Response<QueryFollowLiveListResp>

    /**
     * Uses the shared RequestLiveList and HomeLiveListResponse types, not the follow DTOs.
     */
    @POST("showme-index-service/ee/liveshow/focuesOnPage")
    suspend fun queryMyFollowPageRecommend(@Body requestLiveList: RequestLiveList): Response<HomeLiveListResponse>
}
