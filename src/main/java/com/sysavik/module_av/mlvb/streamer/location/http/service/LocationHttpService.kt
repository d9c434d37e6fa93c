/*
 * Declares a Retrofit endpoint that posts a PostLocationReq body and returns the whole Response,
 * so callers can check the HTTP status before reading BaseResponse2.
 */
package com.sysavik.module_av.mlvb.streamer.location.http.service

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.module_av.mlvb.streamer.location.http.data.PostLocationReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation, and postLocation is suspend, so it must be called from a
 * coroutine.
 */
interface LocationHttpService {

    /**
     * 上传位置信息
     */
    @POST("showme-index-service/ee/liveshow/lbs/update")
    suspend fun postLocation(@Body req: PostLocationReq): Response<BaseResponse2>

}
