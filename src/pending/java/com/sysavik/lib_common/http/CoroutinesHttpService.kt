package com.sysavik.lib_common.http

import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Suspending counterpart of [HttpService] (same endpoints), made by HttpManager with the
 * coroutine call adapters.
 */
interface CoroutinesHttpService {

    @POST("account-service/blocking/add")
    suspend fun addBlocking(@Query("targetId") targetId: String?): retrofit2.Response<BaseResponse2>

    @GET("account-service/profile/client/load")
    suspend fun profileLoad(@Query("targetId") targetId: String?): retrofit2.Response<ProfileInfoUserEntityRes>
}
