/*
 * Creates the pay-room Retrofit service on first use, with the shared base URL and HTTP client,
 * and the converter from EncryptedGsonConverterFactory.
 */
package com.sysavik.module_av.payroom.http

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_av.payroom.http.serviceapi.PayRoomHttpService
import app.crypto.EncryptedGsonConverterFactory
import retrofit2.Retrofit

object PayRoomApi {
    /**
     * Kotlin's default lazy is synchronized, so every caller shares one service instance.
     */
    val api: PayRoomHttpService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(EncryptedGsonConverterFactory.createDefault())
            .build().create(PayRoomHttpService::class.java)
    }
}
