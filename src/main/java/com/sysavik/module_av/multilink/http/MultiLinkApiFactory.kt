/*
 * Function object that builds the Retrofit service for the multi-link endpoints, using the app
 * base URL, the shared client and the default encrypted Gson converter.
 */
package com.sysavik.module_av.multilink.http

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.http.HttpManager
import app.crypto.EncryptedGsonConverterFactory
import retrofit2.Retrofit

// 懒加载工厂：构建 MultiLinkHttpService 实例，共享 OkHttp client 与 converter。
internal object MultiLinkApiFactory : () -> MultiLinkHttpService {
  /**
   * Each call builds a new Retrofit and proxy, and the base URL is read at that moment;
   * MultiLinkHttpHolder wraps this in lazy so it runs once.
   */
  override fun invoke(): MultiLinkHttpService =
    Retrofit.Builder().baseUrl(ApiConfig.baseUrl).client(HttpManager.getInstance().client).addConverterFactory(
      EncryptedGsonConverterFactory.createDefault()
    ).build().create(MultiLinkHttpService::class.java)
}
