/*
 * Lazily builds one Retrofit proxy for OpenLiveEnterHttpService, using the app's base URL, the
 * shared HTTP client and the converter factories.
 */
package com.sysavik.module_main.home.openliveenter

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import com.sysavik.module_main.home.openliveenter.service.OpenLiveEnterHttpService
import app.network.converter.ConverterFactories
import retrofit2.Retrofit

object OpenLiveEnterApi {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first reads still build only one
   * instance.
   */
  val api: OpenLiveEnterHttpService by lazy {
    Retrofit.Builder()
      .baseUrl(ApiConfig.baseUrl)
      .client(HttpManager.getInstance().client)
      .addConverterFactory(ConverterFactories.create())
      .build()
      .create(OpenLiveEnterHttpService::class.java)
  }
}
