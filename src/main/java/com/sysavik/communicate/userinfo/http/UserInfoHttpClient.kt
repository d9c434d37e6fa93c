/*
 * Supplies one Retrofit client for the user-info service, using the shared base URL, HTTP client,
 * converters and call adapters.
 */
package com.sysavik.communicate.userinfo.http

import com.sysavik.communicate.userinfo.http.serviceapi.UserInfoHttpService
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.http.calladapter.CallAdapterFactoryProvider
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

object UserInfoHttpClient {
    /**
     * Kotlin's default lazy is synchronized, so the service is built once, on the first getApi
     * call, and then reused.
     */
    private val apiLazy = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseApi)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(UserInfoHttpService::class.java)
    }

    fun getApi(): UserInfoHttpService = apiLazy.value
}
