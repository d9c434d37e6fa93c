/*
 * Builds SquareService once, on the first getSquareService call, and every later call returns that
 * same instance.
 */
package com.sysavik.lib_showme.square.network

import app.crypto.EncryptedGsonConverterFactory
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import retrofit2.Retrofit

object SquareServiceProvider{
    /**
     * ApiConfig.baseUrl is read only at this first build, with the shared HttpManager client.
     */
    private val serviceLazy by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(EncryptedGsonConverterFactory.createDefault())
            .build()
            .create(SquareService::class.java)
    }

    fun getSquareService() = serviceLazy
}
