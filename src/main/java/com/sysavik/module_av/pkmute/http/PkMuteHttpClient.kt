/*
 * Builds one Retrofit service for the PK mute endpoint on first use, from the shared base URL,
 * shared HTTP client and common converter factory.
 */
package com.sysavik.module_av.pkmute.http

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_av.pkmute.http.serviceapi.PkMuteHttpService
import retrofit2.Retrofit
import app.network.converter.ConverterFactories

/**
 * 被禁言API请求客户端
 */
object PkMuteHttpClient {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * service.
     */
    private val apiLazy = lazy {
        Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build().create(PkMuteHttpService::class.java)
    }

    fun getService(): PkMuteHttpService {
        return apiLazy.value
    }
}
