/*
 * Suspending task that sends the given coordinates to the square service as a JSON body with keys
 * lat and lon. It posts any returned location info to the topic, switching the loading state on
 * before the request and off after it.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.CoroutineScope

internal class LocationFetcher(private val lat: Double, private val lon: Double, private val topic: VMCreateTopic) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = mapOf("lat" to lat, "lon" to lon)
        val body = map.toJsonRequestBody()
        topic.loadingState.postValue(true)
        // A null from dataOrNull leaves location unposted, and loading is still switched off
        // below.
        SquareServiceProvider.getSquareService().getLocationInfo(body).dataOrNull()?.let {
            topic.location.postValue(it)
        }
        topic.loadingState.postValue(false)
    }
}
