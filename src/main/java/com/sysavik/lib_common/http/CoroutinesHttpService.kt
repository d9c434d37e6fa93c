package com.sysavik.lib_common.http

import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import com.sysavik.lib_common.bean.response.lotterynum.ResponseLotteryNum
import com.sysavik.lib_common.bean.request.RequestHomeTabChild
import com.sysavik.lib_common.bean.request.RequestPendant
import com.sysavik.lib_common.bean.request.RequestRegionPageTab
import com.sysavik.lib_common.bean.request.RequestRegionTabChild
import com.sysavik.lib_common.bean.response.HomeLivingFloatingWindowResponse
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.lib_common.bean.response.home.HomeTabChildResponse
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import okhttp3.RequestBody
import retrofit2.http.Body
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

    @GET("activity-service/lottery/num")
    suspend fun getLotteryNum(): retrofit2.Response<ResponseLotteryNum>

    @POST("system-service/showcase/region/tabs")
    suspend fun getRegionTabs(@Body req: RequestRegionPageTab): Response<List<HomeTabsResponseItem>>

    @POST("system-service/showcase/region/child")
    suspend fun queryRegionTabChild(@Body req: RequestRegionTabChild): HomeTabChildResponse

    @POST("system-service/showcase/living/floating")
    suspend fun getLivingFloatingWindow(@Body body: RequestBody): retrofit2.Response<HomeLivingFloatingWindowResponse>

    @POST("activity-service/pendant/getPendantV3")
    suspend fun getCommonPendentV3(@Body req: RequestPendant): retrofit2.Response<ResponseUnionBattlePendantV3>

    @POST("system-service/showcase/child")
    suspend fun queryHomeTabChild(@Body req: RequestHomeTabChild, @Query("country") country: String): retrofit2.Response<HomeTabChildResponse>
}
