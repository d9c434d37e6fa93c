/*
 * Releases queued member-entry items one at a time through liveData. Enqueuing adds items and
 * starts a repeating 2000 ms timer if none is running. Each tick posts the oldest item and removes
 * it from the queue. reset stops the timer, empties the queue and posts null.
 */
package com.sysavik.module_av.mlvb.utils

import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.SafeLiveData
import logging.LoggerFactory

object MemberEnterQueueManager {

    private val logger = LoggerFactory.getLogger("NormalMemberEnterQueueMgr")

    private val pendingQueue by lazy { ArrayList<Any>() }
    private var countdownTimer: QuartzCountdown? = null

    val liveData by lazy { SafeLiveData<Any>() }

    /**
     * 加入待发送队列，计时器未运行时启动计时器
     */
    fun enqueueMembers(msgList: List<Any>) {
        pendingQueue.addAll(msgList)
        checkTimer()
    }

    fun reset() {
        logger.info("reset() called")
        stopTimer()
        pendingQueue.clear()
        liveData.postValue(null)
    }

    private fun checkTimer() {
        logger.info("checkTimer() called")
        // A missing timer and a stopped timer both lead to a new start.
        if (countdownTimer?.isRunning() != true) {
            startTimer()
        }
    }

    private fun startTimer() {
        logger.info("startTimer() called")
        // The old timer is released first so that only one timer ever ticks.
        stopTimer()

        //计时器
        QuartzCountdown.QuartzCountdownBuilder()
            .setDuration(Long.MAX_VALUE)
            .setInterval(2000)
            .setListener(object : QuartzCountdown.Listener{
                override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                    sendMemberEnterBus()
                }
                override fun onStopped(quartzCountdown: QuartzCountdown) {
                }

            },false)
            .build()
            .apply {
                start()
            }
            .also { countdownTimer = it }

        // The first item goes out at once rather than after the first 2000 ms interval.
        sendMemberEnterBus()
    }

    private fun stopTimer() {
        logger.info("stopTimer() called")
        countdownTimer?.cancel()
        countdownTimer?.release()
        countdownTimer = null
    }

    /**
     * 发送一个进房人
     */
    private fun sendMemberEnterBus() {
        // The queue is read in FIFO order, and an empty queue returns without posting.
        pendingQueue.firstOrNull()?.let {
            logger.info("sendMemberEnterBus time:${System.currentTimeMillis()}")
            liveData.postValue(it)
            pendingQueue.removeFirst()
        }
    }
}
