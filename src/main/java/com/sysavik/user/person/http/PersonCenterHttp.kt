package com.sysavik.user.person.http

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.user.person.http.serviceapi.PersonCenterHttpService
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

/**
 * Single shared service for the person center; the Retrofit instance is built once, on first
 * access of api, not when the object loads.
 */
object PersonCenterHttp {
    private val apiLazy = lazy {
        // Uses the shared HTTP client and the shared converters, so request and response
        // bodies go through that converter.
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(PersonCenterHttpService::class.java)
    }

    val api: PersonCenterHttpService
        get() = apiLazy.value
}
