/*
 * Suspending callback that passes a pair's first and second values, in that order, to the topic's
 * requestLocationInfo.
 */
package com.sysavik.module_av.square.vm

internal class LocationPairUpdater(private val topic: VMCreateTopic) : suspend (Pair<Double, Double>) -> Unit {
    override suspend fun invoke(pair: Pair<Double, Double>) {
        topic.requestLocationInfo(pair.first, pair.second)
    }
}
