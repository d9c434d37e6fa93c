/*
 * Builds the Retrofit client for the live-room recovery endpoint once, on first use, and then
 * shares it. It uses the common base URL, the shared HTTP client and the common converters.
 */
package com.sysavik.module_main.recovery_liveroom

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_main.recovery_liveroom.serviceapi.RecoveryLiveRoomHttpService

import retrofit2.Retrofit

object RecoveryLiveRoomApiHolder {

    /**
     * lazy defaults to synchronized initialization, so concurrent first calls still create only
     * one service instance.
     */
    private val apiLazy = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build().create(RecoveryLiveRoomHttpService::class.java)
    }

    fun getApi(): RecoveryLiveRoomHttpService = apiLazy.value
}
