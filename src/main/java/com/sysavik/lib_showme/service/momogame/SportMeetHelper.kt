/*
 * Holds the latest sports-meet info and runs a QuartzCountdown that ticks once a second toward its
 * end timestamp, passing the remaining time to timeListener. bindSportsMeetInfo replaces the info,
 * stops any earlier countdown and builds a new one. The countdown's own onStopped calls
 * stopCountdown, so the helper holds at most one countdown at a time.
 */
package com.sysavik.lib_showme.service.momogame

import com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_showme.service.ServerTimeService
import logging.LoggerFactory

class SportMeetHelper {

    companion object {
        private val instanceHolder = lazy { SportMeetHelper() }
        val instance get() = instanceHolder.value
    }

    private val logger = LoggerFactory.getLogger("SportMeetHelper")

    var sportsMeetInfo: SportsMeetResponseInfo? = null
        private set

    private var countdown: QuartzCountdown? = null

    var timeListener: OnSportMeetTimeListener? = null

    fun bindSportsMeetInfo(sportsMeetResponseInfo: SportsMeetResponseInfo?) {
        sportsMeetInfo = sportsMeetResponseInfo
        // The duration is the end timestamp minus the server time, in whatever units both share.
        // For example, an end of 1,000,000 and a server time of 940,000 gives 60,000. A null info
        // or a null endTimeStamp gives 0.
        val duration = sportsMeetResponseInfo?.endTimeStamp?.let {
           var timeStamp = it.toLong()
            // An end time already past stops any running countdown and returns early, after
            // sportsMeetInfo is already replaced.
            if (timeStamp < ServerTimeService.getInstance().serverTime) {
               stopCountdown()
               return
            }
            timeStamp - ServerTimeService.getInstance().serverTime
        } ?: 0L

        // The old countdown is stopped first so that two countdowns never tick into the same
        // listener.
        stopCountdown()

        countdown =
            QuartzCountdown.QuartzCountdownBuilder().setDuration(duration)
                .setInterval(1000).setListener(object : QuartzCountdown.Listener {
                    override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                        // timeListener is read on every tick, so replacing it mid-countdown sends
                        // the later ticks to the new listener.
                        timeListener?.onTimeChanged(remainMs)
                    }

                    override fun onStopped(quartzCountdown: QuartzCountdown) {
                        logger.info("setSportsMeetTime_onStopped")
                        // The listener sees a final 0 before the countdown is released.
                        timeListener?.onTimeChanged(0)
                        stopCountdown()
                    }

                }, false).build()
        countdown?.start()
    }

    fun stopCountdown() {
        // The block runs only when a countdown exists, and setting the field to null makes
        // repeated calls do nothing.
        countdown?.also {
            it.stop()
            countdown?.release()
            countdown = null
        }
    }

    interface OnSportMeetTimeListener {
        fun onTimeChanged(currentTime: Long)
    }
}
