/*
 * Builds the Retrofit service from the shared base URL, HTTP client and converters. As a function
 * object it is handed to lazy, which runs it only once.
 */
package com.sysavik.lib_showme.rechange_draw.network

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

internal object ServiceFactory : () -> RechangeDrawHttpService {
    override fun invoke(): RechangeDrawHttpService {
        // Each invoke builds a fresh Retrofit instance, so a call made outside the lazy holder
        // creates another one.
        return Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(RechangeDrawHttpService::class.java)
    }
}
