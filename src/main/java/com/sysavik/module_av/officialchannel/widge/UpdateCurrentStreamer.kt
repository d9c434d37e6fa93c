/*
 * Runs and formats a once-per-second countdown of the streamer's remaining time on the top bar.
 * UpdateCurrentStreamer is a suspend function of a CoroutineScope that the caller launches.
 * Cancelling that coroutine stops the loop at its next delay.
 */
package com.sysavik.module_av.officialchannel.widge

import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import com.sysavik.module_av.officialchannel.OfficialChannelService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Counts down the current streamer's remaining time on the top bar, once per second
internal class UpdateCurrentStreamer(
    private val bean: OfficialChannelAnchor?,
    private val view: OfficialChannelTopUiView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null anchor gives an end time of 0, so any later server clock yields a non-positive
        // remainder and shows 00:00.
        val endTime = bean?.endTime ?: 0L
        // Integer division drops partial seconds; for example, 90,500 ms left becomes 90 and
        // starts at 01:30.
        val delayTime = (endTime - OfficialChannelService.instance.getServerTimeMillis()) / 1000 //剩余时间
        if (delayTime <= 0) {
            (view.binding.tvTimeOfficialChannel.text) = formatStreamerTime(0)
        } else {
            // 每秒更新一次 UI
            for (seconds in delayTime downTo 0L) {
                // 在 UI 上显示当前的秒数
                view.binding.tvTimeOfficialChannel.text = formatStreamerTime(seconds)
                // The loop runs down to 0 inclusive, so it shows delayTime+1 values and ends on
                // 00:00.
                delay(1000L)  // 等待1秒
            }
        }
    }
}

//默认前面一个补充的0
private fun formatStreamerTime(seconds: Long): String {
    // Example: 3,725 seconds is 1 h, 2 min, 5 s, printed 01:02:05. Under an hour the hour part is
    // dropped, so 90 prints 01:30.
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = (seconds % 3600) % 60

    // 确保每个数字都是两位数
    fun Long.twoDigits(): String {
        return if (this < 10) {
            "0$this"
        } else {
            "$this"
        }
    }

    // 根据是否有小时返回不同的格式
    return if (hours > 0) {
        "${hours.twoDigits()}:${minutes.twoDigits()}:${remainingSeconds.twoDigits()}"
    } else {
        "${minutes.twoDigits()}:${remainingSeconds.twoDigits()}"
    }
}
