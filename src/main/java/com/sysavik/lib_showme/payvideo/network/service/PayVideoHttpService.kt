/*
 * Declares a Retrofit POST endpoint that tips a single video in a moment. The raw Response is
 * returned so callers can check the status themselves.
 */
package com.sysavik.lib_showme.payvideo.network.service

import com.sysavik.lib_showme.payvideo.network.data.MomentPayReq
import com.sysavik.lib_showme.payvideo.network.data.MomentPayResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PayVideoHttpService {


    /**
     * 打赏 动态单个视频
     */
    @POST("square-service/ee/moment/payVideo")
    suspend fun payVideo(@Body req: MomentPayReq): Response<MomentPayResp>


}
