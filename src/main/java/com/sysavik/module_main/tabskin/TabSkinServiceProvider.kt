/*
 * Lazily builds one TabSkinHttpService from a Retrofit instance that uses the shared base URL,
 * HTTP client and converter factories. getApi returns that same instance on every call.
 */
package com.sysavik.module_main.tabskin

import app.network.converter.ConverterFactories
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_main.tabskin.service.TabSkinHttpService

import retrofit2.Retrofit

object TabSkinServiceProvider {

    /**
     * Built on the first getApi call, not when the object loads.
     */
    private val service: TabSkinHttpService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .build()
            .create(TabSkinHttpService::class.java)
    }

    fun getApi() = service
}
