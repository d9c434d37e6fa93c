/*
 * Provides two Retrofit implementations of OfficialChannelHttpService over one base URL and shared
 * HTTP client, exposed as api and gsonApi. Each is built on its first read and reused afterwards,
 * and callers choose one by which converter their endpoint's body format needs.
 */
package com.sysavik.module_av.officialchannel.http

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_av.officialchannel.http.serviceapi.OfficialChannelHttpService
import app.network.converter.ConverterFactories
import app.crypto.EncryptedGsonConverterFactory
import retrofit2.Retrofit

object OfficialChannelApiProvider {
    // Same base URL and client for both services; only the converter factory differs.
    private val apiLazy: Lazy<OfficialChannelHttpService> = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(OfficialChannelHttpService::class.java)
    }

    /**
     * Backs gsonApi and uses the encrypted Gson converter for bodies.
     */
    private val gsonApiLazy: Lazy<OfficialChannelHttpService> = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(EncryptedGsonConverterFactory.createDefault())
            .build()
            .create(OfficialChannelHttpService::class.java)
    }

    val api: OfficialChannelHttpService
        get() = apiLazy.value

    val gsonApi: OfficialChannelHttpService
        get() = gsonApiLazy.value
}
