/*
 * Measures how long a live room is watched and reports 1-, 3- and 5-minute watch events, each at
 * most once per server day, using timestamps stored in prefs. startTimer records the room and its
 * start time. Unless all three events are already stamped for today, it starts a QuartzCountdown
 * that calls checkTrace every 30 seconds. checkTrace turns the elapsed time into one bucket and
 * calls trace. trace reports with the current accessorId and stamps that bucket's pref key.
 * stopTimer runs one last check and then tears the countdown down. All state sits in one shared,
 * mutable TraceLiveStayData.
 */
package com.sysavik.lib_common.service.traceservice

import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ServerTimeUtil
import logging.LoggerFactory

/**
 * 直播留存
 */
object TraceLiveStayHelper {

    private var countDown: QuartzCountdown? = null

    private val log = LoggerFactory.getLogger("TraceLiveStayHelper")

    private val sp_trace_live_stay_ts_1 = "sp_trace_live_stay_ts_1"
    private val sp_trace_live_stay_ts_3 = "sp_trace_live_stay_ts_3"
    private val sp_trace_live_stay_ts_5 = "sp_trace_live_stay_ts_5"

    private val currentTraceLiveStayData by lazy {
        TraceLiveStayData(null, 0)
    }

    /**
     * Returns true when the key has never been stamped, or when its stamp falls on a different
     * server day from now.
     */
    private fun _canTrace(spKey: String): Boolean {
        val lastTs = PrefUtils.getLong(spKey, 0L)
        if (lastTs <= 0) {
            return true
        }
        val currentTs = ServerTimeUtil.getInstance().serverTime
        if (DateUtils3.isSameDayMillis(lastTs, currentTs)) {
            log.info("今天已上报")
            return false
        }
        return true
    }

    /**
     * Returns true only when none of the three keys may trace, which means every event has been
     * reported today.
     */
    private fun checkAllSp(): Boolean {
        listOf(
            sp_trace_live_stay_ts_1,
            sp_trace_live_stay_ts_3,
            sp_trace_live_stay_ts_5
        ).forEach {
            if (_canTrace(it)) {
                return false
            }
        }
        return true
    }

    private fun checkTrace() {
        val current = ServerTimeUtil.getInstance().serverTime
        // startTime starts at 0, so before any startTimer the elapsed time is the full server time
        // and matches no bucket.
        val currentStay = current - currentTraceLiveStayData.startTime
        when {
            // The buckets are half-open in milliseconds. For example, 200000 ms falls in 180000 to
            // 299999 and gives MIN_3, while 360000 ms or more matches nothing. With 30-second
            // ticks, each bucket, the narrowest being 60 s wide, is hit at least once, and repeat
            // hits are dropped by the pref check in trace.
            currentStay in 60000L until 3 * 60000L -> {
                trace(TraceEvent.WATCH_LIVE_MIN_1, sp_trace_live_stay_ts_1)
            }
            currentStay in 3 * 60000L until 5 * 60000L -> {
                trace(TraceEvent.WATCH_LIVE_MIN_3, sp_trace_live_stay_ts_3)
            }
            currentStay in 5 * 60000L until 6 * 60000L -> {
                trace(TraceEvent.WATCH_LIVE_MIN_5, sp_trace_live_stay_ts_5)
            }
        }
    }

    @JvmStatic
    fun startTimer(accessorId: String?) {
        log.info("startTimer() called with: accessorId = $accessorId")
        // Checks the previous room once more before its start time is replaced.
        if (countDown != null) {
            checkTrace()
        }
        currentTraceLiveStayData.accessorId = accessorId
        currentTraceLiveStayData.startTime = ServerTimeUtil.getInstance().serverTime
        if (checkAllSp()) {
            //当天已全部上报
            log.info("startTimer: 当天已全部上报")
            return
        }
        // startTime has just been reset, so the checkTrace inside stopTimer sees about 0 ms and
        // reports nothing; the call only stops the previous countdown.
        stopTimer()
        // A duration of Long.MAX_VALUE keeps the countdown ticking until stopTimer stops it.
        countDown = QuartzCountdown.QuartzCountdownBuilder().setDuration(Long.MAX_VALUE).setInterval(30000L)
            .setListener(object : QuartzCountdown.Listener {
                override fun onTic(quartzCountdown: QuartzCountdown?, remainMs: Long) {
                    checkTrace()
                }

                override fun onStopped(quartzCountdown: QuartzCountdown?) {
                }
            }, false).build().apply {
                start()
            }
    }

    @JvmStatic
    fun stopTimer() {
        // This final check counts watch time since the last tick, which can be up to 30 s, before
        // the timer goes away.
        checkTrace()
        countDown?.stop()
        countDown?.release()
        // Clearing the field makes the next startTimer skip its extra check of the previous room.
        countDown = null
    }

    private fun trace(event: TraceEvent, spKey: String) {
        log.info("trace() called with: event = $event, spKey = $spKey")
        // The same bucket is hit on several ticks; this check lets only the first hit of the day
        // through.
        if (!_canTrace(spKey)) {
            return
        }
        val map = mutableMapOf<TraceEventField, String?>()
        map[TraceEventField.accessorId] = currentTraceLiveStayData.accessorId
        TraceManager.getInstance().trace(event, map)
        PrefUtils.putLong(spKey, ServerTimeUtil.getInstance().serverTime)
    }

    /**
     * A single lazily created instance is reused and overwritten for every room, so the fields
     * always describe the latest startTimer call.
     */
    data class TraceLiveStayData(
        var accessorId: String?,
        var startTime: Long,
    )
}
