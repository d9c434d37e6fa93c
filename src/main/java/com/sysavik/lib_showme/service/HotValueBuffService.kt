/*
 * Runs one countdown at a time and sends its remaining time to registered listeners. start stores
 * the factor, stops any earlier countdown, and builds a new one that ticks every 1000 ms.
 * Listeners get the remaining ms on each tick. They get 0 when the countdown stops by itself or
 * when reset is called. In both cases the countdown is stopped, released and set to null.
 */
package com.sysavik.lib_showme.service

import com.sysavik.lib_common.util.QuartzCountdown
import logging.LoggerFactory

class HotValueBuffService {
    companion object {
        private val logger = LoggerFactory.getLogger("HotValueBuffService")

        // SINGLETON
        private val instanceHolder = lazy { HotValueBuffService() }
        val instance by instanceHolder
    }

    /**
     * Set only through start, and kept after the countdown ends or is reset.
     */
    var doubleCardFactor = 0.0
        private set

    private val listeners = mutableListOf<TimeListener>()

    private var countdown: QuartzCountdown? = null

    fun addListener(item: TimeListener) {
        // Removing first keeps each listener in the list once, so adding it again moves it to the
        // end.
        removeListener(item)
        listeners.add(item)
    }

    fun notifyListeners(time: Long) {
        listeners.forEach {
            it.onTick(time)
        }
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun start(duration: Long, doubleCardHvFactor: Double) {
        doubleCardFactor = doubleCardHvFactor
        // Stopping here makes a second start replace the running countdown instead of running
        // beside it.
        stopCountdown()

        countdown = QuartzCountdown.Builder().duration(duration).interval(1000).listener(object : QuartzCountdown.Listener {
            override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                notifyListeners(remainMs)
            }

            override fun onStopped(quartzCountdown: QuartzCountdown) {
                logger.info("setSportsMeetTime_onStopped")
                notifyListeners(0L)
                stopCountdown()
            }
        }, false).build()
        countdown?.start()
    }

    fun reset() {
        notifyListeners(0L)
        stopCountdown()
    }

    fun removeListener(listener: TimeListener) {
        val index = listeners.indexOf(listener)
        if (index >= 0) listeners.removeAt(index)
    }

    fun stopCountdown() {
        // The null check makes repeated calls harmless, such as onStopped followed by reset.
        if (countdown != null) {
            countdown?.stop()
            countdown?.release()
            countdown = null
        }
    }

    interface TimeListener {
        fun onTick(time: Long)
    }
}
