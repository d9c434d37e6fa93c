/*
 * Holds the Retrofit service for the location endpoints. It is built lazily on the first access to
 * api, using the shared base URL, the shared HTTP client and the app's converter factories.
 */
package com.sysavik.module_av.mlvb.streamer.location.http

import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.module_av.mlvb.streamer.location.http.service.LocationHttpService
import retrofit2.Retrofit
import app.network.converter.ConverterFactories

object LocationHttp {
    val api by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(LocationHttpService::class.java)
    }
}
