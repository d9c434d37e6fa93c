/*
 * Creates the single Retrofit-backed SolleZoHttpService that callers use, reusing the shared base
 * URL, HTTP client, converter factories and call adapter factory.
 */
package com.sysavik.module_av.mirora.magic_crystal.http

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.http.calladapter.CallAdapterFactoryProvider
import com.sysavik.module_av.mirora.magic_crystal.http.serviceapi.SolleZoHttpService
import retrofit2.Retrofit

object SolleZoHttpApi {
    /**
     * The service is built once, on first access. Kotlin's default synchronized lazy mode makes
     * concurrent first callers receive the same instance.
     */
    val api: SolleZoHttpService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(SolleZoHttpService::class.java)

    }
}
