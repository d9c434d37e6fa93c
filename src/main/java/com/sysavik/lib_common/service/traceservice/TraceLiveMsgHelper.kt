/*
 * Buffers live-room messages and reports LIVE_ROOM_SPEECH_5 once per server day, after five
 * messages from the same day have built up. sendMsg is the entry point. It returns early if a
 * report has already been stamped in prefs today. It empties the buffer when no buffered message
 * shares the new message's day, then appends the new message. checkMsg reports and clears the
 * buffer once it holds five entries. The buffer lives only in memory, so a count in progress is
 * lost when the process ends.
 */
package com.sysavik.lib_common.service.traceservice

import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.ServerTimeUtil
import logging.LoggerFactory

object TraceLiveMsgHelper {
    private val log = LoggerFactory.getLogger("TraceLiveMsgHelper")

    private val msgList by lazy {
        arrayListOf<TraceLiveMsgData>()
    }

    private fun checkMsg() {
        // Up to four buffered messages do nothing; the fifth triggers the report and a clear.
        if (msgList.size < 5) {
            return
        }
        trace()
        msgList.clear()
    }

    private val sp_trace_live_msg_ts = "sp_trace_live_msg_ts"
    private fun trace() {
        val map = mutableMapOf<TraceEventField, String?>()
        // The reported accessorId comes from the oldest buffered message, not the one that filled
        // the buffer.
        map[TraceEventField.accessorId] = msgList[0].accessorId
        TraceManager.getInstance().trace(TraceEvent.LIVE_ROOM_SPEECH_5, map)
        // Stamping the current server time makes sendMsg reject every later message on the same
        // server day.
        PrefUtils.putLong(sp_trace_live_msg_ts, ServerTimeUtil.getInstance().serverTime)
    }

    fun sendMsg(data: TraceLiveMsgData) {
        log.info("sendMsg() called with: data = $data")
        val lastTs = PrefUtils.getLong(sp_trace_live_msg_ts, 0L)
        if (lastTs > 0 && DateUtils3.isSameDayMillis(lastTs, ServerTimeUtil.getInstance().serverTime)) {
            log.info("sendMsg: 今天已上报")
            return
        }
        // An empty buffer also yields an empty samList, so the clear that follows is harmless
        // there. Older entries are kept when at least one entry shares the new message's day.
        val samList = msgList.filter {
            DateUtils3.isSameDayMillis(it.ts, data.ts)
        }
        if (samList.isEmpty()) {
            log.info("sendMsg: 不是同一天的数据,清除旧数据")
            msgList.clear()
        }
        msgList.add(data)
        checkMsg()
    }

    data class TraceLiveMsgData(
        val msg: String?,
        val accessorId: String?,
        val ts: Long,
    )
}
