/*
 * Gives shared access to one service instance, built by ServiceFactory on the first read of api.
 */
package com.sysavik.lib_showme.rechange_draw.network

object RechangeDrawApi {

    private val serviceLazy : Lazy<RechangeDrawHttpService> = lazy(ServiceFactory)

    val api: RechangeDrawHttpService get() = serviceLazy.value
}
