/*
 * Holds the single Retrofit-backed PullLogHttpService, built with the shared base URL, the
 * HttpManager HTTP client and the app's converter factories, so log-reporting calls reuse the
 * common network setup.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog.serviceapi.PullLogHttpService
import retrofit2.Retrofit

object PullLogHttpConfig {

    /**
     * Built on first access only; Kotlin's default lazy is synchronized, so concurrent first
     * callers still get one instance.
     */
    val api: PullLogHttpService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(PullLogHttpService::class.java)
    }
}
