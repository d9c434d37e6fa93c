/*
 * Lazily creates one Retrofit ObsLiveHttpService that every caller shares through api.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_av.mlvb.streamer.obslive.http.serviceapi.ObsLiveHttpService
import retrofit2.Retrofit

object ObsLiveApi {

    /**
     * Built once, on the first read of api, from ApiConfig.BASE_URL, the HttpManager client and
     * ConverterFactories; later reads return the same instance.
     */
    private val apiHolder by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(ObsLiveHttpService::class.java)
    }
    val api: ObsLiveHttpService get() = apiHolder


}
