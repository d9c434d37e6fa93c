/*
 * Retrofit service that posts a QueryDataByIdReq and returns the enveloped list of tab skin
 * records.
 */
package com.sysavik.module_main.tabskin.service

import com.sysavik.module_main.tabskin.data.QueryDataByIdReq
import com.sysavik.module_main.tabskin.data.QueryDataByIdResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TabSkinHttpService {

    /**
     * Suspends until the call finishes; the retrofit2.Response carries the HTTP status beside the
     * parsed body.
     */
    @POST("konfi-service/web/getDataById")
    suspend fun queryDataById(@Body req: QueryDataByIdReq): Response<QueryDataByIdResp>

}
