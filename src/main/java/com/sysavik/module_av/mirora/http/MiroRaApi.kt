/*
 * Provides one shared Retrofit service for the MiroRa HTTP calls, built on first access to api. It
 * uses the common base URL, the shared HTTP client, and the common converter and call-adapter
 * factories.
 */
package com.sysavik.module_av.mirora.http

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.http.calladapter.CallAdapterFactoryProvider.CallAdapterFactories
import com.sysavik.module_av.mirora.http.serviceapi.MiroRaHttpService
import retrofit2.Retrofit

object MiroRaApi {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * service instance.
     */
    private val apiLazy:Lazy<MiroRaHttpService> = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .addCallAdapterFactory(CallAdapterFactories.create())
            .build()
            .create(MiroRaHttpService::class.java)
    }

    val api: MiroRaHttpService get() = apiLazy.value
}
