/*
 * Declares the endpoints for reading the balance and mall details, posting an exchange and
 * fetching exchange records. Each call returns a Deferred holding a Response whose body may be
 * null. These Deferred return types depend on the call adapter factory registered in
 * SolleZoHttpApi.
 */
package com.sysavik.module_av.mirora.magic_crystal.http.serviceapi

import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeHistoryReq
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeHistoryResp
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeReq
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeResp
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoGetBalanceResp
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoQueryMallResp
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SolleZoHttpService {


    /**
     * Paths are resolved against ApiConfig.baseUrl. Both GET calls take no arguments, so their
     * requests carry only what the shared client adds.
     */
    @GET("elebean-bag-service//api/solleZo/getBalance")
    fun queryBalance(): Deferred<Response<SolleZoGetBalanceResp?>>

    /**
     * Callers must await the Deferred and check the Response before using a body that may be null.
     */
    @GET("elebean-bag-service//api/solleZo/mallDetail")
    fun queryMall(): Deferred<Response<SolleZoQueryMallResp?>>

    // 兑换
    @POST("elebean-bag-service//api/solleZo/exchange")
    fun exchange(@Body req: SolleZoExchangeReq): Deferred<Response<SolleZoExchangeResp?>>

    // 兑换记录
    @POST("elebean-bag-service//api/solleZo/exchangeRecords")
    fun queryExChangeHostory(@Body req: SolleZoExchangeHistoryReq): Deferred<Response<SolleZoExchangeHistoryResp?>>

}
