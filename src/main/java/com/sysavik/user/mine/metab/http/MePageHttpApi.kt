/*
 * Builds the Retrofit service for this page on the first read of api, with the shared base URL,
 * HTTP client and converters. Every later read returns that same instance.
 */
package com.sysavik.user.mine.metab.http

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.user.mine.metab.http.serviceapi.MePageHttpService
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

object MePageHttpApi {

    private val serviceLazy: Lazy<MePageHttpService> = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(MePageHttpService::class.java)
    }

    val api: MePageHttpService get() = serviceLazy.value
}
