/*
 * Runs a single 30-minute countdown, reached through one lazily created shared instance.
 * startCountdown throws away any existing countdown before building a new one that ticks every
 * second. When that countdown stops, the registered StopCallback is told and the countdown is
 * released, after which isCountingDown reports false.
 */
package com.sysavik.lib_showme.service.pokeservice

import com.sysavik.lib_common.util.QuartzCountdown
import logging.LoggerFactory

/**
 * 记录戳用户
 */
class PokeService {
    //戳一下间隔的时间
    private val pokeIntervalMs = 30* 60 *1000L
    private val logger = LoggerFactory.getLogger("PokeService")
    private var countdown : QuartzCountdown? = null
    private var listener : StopCallback? = null
    interface StopCallback {
        fun onFinished()
    }

    /**要释放这个对象了*/
    private fun releaseCountdown() {
        // Does nothing when no countdown exists. Clearing the field is what makes isCountingDown
        // report false afterwards.
        countdown?.let {
            it.cancel()
            countdown?.release()
            countdown = null
        }
    }


    fun isCountingDown() : Boolean {
        // Reports false both when no countdown exists and when one exists but is not running.
        return countdown?.isRunning() == true
    }

    fun startCountdown() {
        // Releasing first keeps only one countdown alive, so calling this again restarts the full
        // interval rather than adding a second timer.
        releaseCountdown()
        countdown = QuartzCountdown.QuartzCountdownBuilder()
                .setDuration(pokeIntervalMs) //最大的
                .setInterval(1000L)
                .setListener(object : QuartzCountdown.Listener{
                    override fun onStopped(quartzCountdown: QuartzCountdown) {
                        logger.log("startPokeCountDown_onStopped")
                       //通知UI结束倒计时
                        listener?.onFinished()
                        // The callback runs before the release, so during onFinished the stopped
                        // countdown is still held.
                        releaseCountdown()
                    }
                    override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {}

                }, false)
                .build()
        countdown?.start()
    }

    companion object {
        private val lazyInstance = lazy { PokeService() }
        fun getInstance(): PokeService {
            return lazyInstance.value
        }
    }

}
