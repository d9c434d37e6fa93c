/*
 * Builds one Retrofit proxy for MsgChatHttpService on the first read of api, using the shared base
 * URL, HTTP client, converters and call adapters.
 */
package com.sysavik.communicate.msgchat.http

import app.network.converter.ConverterFactories
import com.sysavik.communicate.msgchat.http.serviceapi.MsgChatHttpService
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.http.calladapter.CallAdapterFactoryProvider
import retrofit2.Retrofit

object MsgChatHttpHolder {
    /**
     * Kotlin's default lazy is synchronized, so this runs once; ApiConfig.baseUrl is read only
     * then.
     */
    private val apiLazy = lazy {
        Retrofit
            .Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.CallAdapterFactories.create())
            .build()
            .create(MsgChatHttpService::class.java)
    }

    internal val api: MsgChatHttpService by apiLazy
}
