/*
 * Builds one Retrofit pay-video service the first time api is read, using the shared base URL,
 * HTTP client and converters. Kotlin's default lazy synchronizes that build, and later reads reuse
 * the same instance.
 */
package com.sysavik.lib_showme.payvideo.network

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_showme.payvideo.network.service.PayVideoHttpService
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

object PayVideoApi {
  val api: PayVideoHttpService by lazy {
    Retrofit.Builder()
        .baseUrl(ApiConfig.baseUrl)
        .client(HttpManager.getInstance().client)
        .addConverterFactory(ConverterFactories.create())
        .build()
        .create(PayVideoHttpService::class.java)
  }
}
