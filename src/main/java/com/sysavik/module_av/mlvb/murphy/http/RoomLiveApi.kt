/*
 * Exposes one shared Retrofit room live service, created on first api access with the common base
 * URL, the shared HTTP client and the project converter factory.
 */
package com.sysavik.module_av.mlvb.murphy.http

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_av.mlvb.murphy.http.serviceapi.RoomLiveHttpService
import retrofit2.Retrofit

object RoomLiveApi {
    /**
     * The lambda runs only on first api access, after RoomLiveApiFactory below has been
     * initialized.
     */
    private val apiLazy = lazy { RoomLiveApiFactory() }

    /**
     * 通过 retrofit.create 创建对应 Apis 的动态代理
     */
    val api: RoomLiveHttpService
        get() = apiLazy.value

    private val RoomLiveApiFactory = {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            //自定义解析器
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(RoomLiveHttpService::class.java)
    }
}
