/*
 * Exposes one lazily built Retrofit implementation of MyFollowPageHttpService, using the shared
 * base URL, HTTP client and converter factory.
 */
package com.sysavik.module_main.follow.http

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_main.follow.http.serviceapi.MyFollowPageHttpService
import retrofit2.Retrofit

object FollowHttp {
    /**
     * Built once, on first access, so ApiConfig.baseUrl is read at that moment and later changes
     * are not picked up.
     */
    val api: MyFollowPageHttpService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(
                ConverterFactories.create()
            )
            .build()
        retrofit.create(
            MyFollowPageHttpService::class.java
        )
    }
}
