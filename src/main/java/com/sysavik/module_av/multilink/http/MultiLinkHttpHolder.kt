/*
 * Keeps one service, built on the first getApi call; Kotlin's default lazy is synchronized, so
 * concurrent first callers share it.
 */
package com.sysavik.module_av.multilink.http

object MultiLinkHttpHolder {
  private val apiLazy = lazy(MultiLinkApiFactory)
  fun getApi(): MultiLinkHttpService {
    return apiLazy.value
  }
}
