/*
 * Retrofit service with one parameterless suspend POST to the common-switch endpoint, returning
 * the raw Retrofit Response.
 */
package com.sysavik.module_main.home.openliveenter.service

import com.sysavik.module_main.home.openliveenter.data.ReqCommonResp
import retrofit2.Response
import retrofit2.http.POST

interface OpenLiveEnterHttpService {


    @POST("account-service/ee/client/me/commonSwitch")
    suspend fun reqCommon(


    ): Response<ReqCommonResp>

}
