/*
 * Builds one EleBeanHttpService through Retrofit on first access, reusing HttpManager's shared
 * client together with the app's converter and call-adapter factories.
 */
package com.sysavik.lib_common.http.elebean

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.lib_common.http.calladapter.CallAdapterFactoryProvider
import com.sysavik.lib_common.http.elebean.serviceapi.EleBeanHttpService
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

object EleBeanApi {

    /**
     * Kotlin's lazy runs this block once under a lock, so ApiConfig.baseUrl is read only once and
     * later changes to it never reach this instance.
     */
    val eleBeanApi: EleBeanHttpService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(HttpManager.getInstance().client)
            .addConverterFactory(ConverterFactories.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.CallAdapterFactories.create())
            .build()
            .create(EleBeanHttpService::class.java)
    }
}
