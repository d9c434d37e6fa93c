package net.renvetro.file

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

/**
 * Emits wall-clock millis on a channel; with capacity 0 each send suspends until received, so slow
 * consumers stretch the interval beyond period.
 */
fun CoroutineScope.produceInterval(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        initialDelay: Long = 0,
        period: Long
): ReceiveChannel<Long> =
        produce(context, capacity) {
            delay(initialDelay)
            while (true) {
                send(System.currentTimeMillis())
                // Delay follows send, so the first tick arrives after initialDelay only.
                delay(period)
            }
        }
