/*
 * Builds the Retrofit-backed LantaRenHttpService once, on the first getApi call, from the shared
 * HttpManager client and ConverterFactories; every later call returns that same instance.
 */
package com.sysavik.module_av.lantaren.http

import androidx.compose.runtime.internal.StabilityInferred
import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_av.lantaren.http.api.LantaRenHttpService
import retrofit2.Retrofit

@StabilityInferred(parameters = 0)
object LantaRenApi {

    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still build only one
     * service.
     */
    private val service: LantaRenHttpService by lazy {
        Retrofit.Builder()
            //设置网络请求BaseUrl地址
            .baseUrl(com.sysavik.lib_common.http.ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build().create(LantaRenHttpService::class.java)
    }

    fun getApi(): LantaRenHttpService {
        return service
    }
}
