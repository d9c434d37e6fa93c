// Part of the app server's stand-in (see StubServer.kt): a host's live records (studio-service/liveCode/client/history,
// the anchor centre's "History of live"): the shows (type 0) or voice rooms (type 1) the caller ran, its room live now
// and the ended ones (LiveState.ended), the newest first, each with its start, end and receptions; grouped by month,
// each month with its summary: the time live and the days with a room; and one voice room's record (loadPartyDetail).
package server

import java.time.Instant
import java.time.ZoneId

object LiveHistory {
    private val zone: ZoneId = ZoneId.systemDefault()

    private fun seconds(r: LiveRoom) = ((r.endedAt ?: System.currentTimeMillis()) - r.startedAt) / 1000

    fun register(s: StubServer) {
        s.get("studio-service/liveCode/client/history") { call ->
            val uid = call.account().uid
            val mode = if (call.int("type") == 1) LiveState.VOICE else LiveState.NORMAL
            val rooms = (LiveState.ended + listOfNotNull(LiveState.roomOf(uid))).filter { it.anchorId == uid && it.mode == mode }
                .distinct().sortedByDescending { it.startedAt }
            val month = { r: LiveRoom -> Instant.ofEpochMilli(r.startedAt).atZone(zone).toLocalDate().withDayOfMonth(1) }
            val size = (call.int("size") ?: 20).coerceAtLeast(1)
            val page = rooms.drop((call.int("page") ?: 0).coerceAtLeast(0) * size).take(size)
            val items = page.groupBy(month).map { (first, histories) ->
                val all = rooms.filter { month(it) == first }
                val days = all.map { Instant.ofEpochMilli(it.startedAt).atZone(zone).toLocalDate() }.distinct().size
                linkedMapOf("summary" to linkedMapOf("year" to first.year, "month" to first.monthValue, "validDays" to days,
                    "totalDuration" to all.sumOf { seconds(it) }, "validDuration" to all.sumOf { seconds(it) }),
                    "histories" to histories.map { r -> linkedMapOf("liveCode" to r.liveCode, "start" to r.startedAt, "end" to (r.endedAt ?: 0L),
                        "receptions" to r.income.toDouble(), "totalIncome" to r.income.toDouble()) })
            }
            Reply.v2(null, "total" to rooms.size, "pages" to (rooms.size + size - 1) / size, "items" to items)
        }
        s.get("studio-service/liveCode/client/loadPartyDetail") { call ->
            // one of the caller's voice rooms (PartyCodeDetail): the diamonds its gifts earned the caller, its start, end and time
            val uid = call.account().uid
            val r = (LiveState.ended + LiveState.voiceRooms.values).firstOrNull { it.liveCode == call.param("liveCode") && it.mode == LiveState.VOICE && it.anchorId == uid }
                ?: throw Refused(Reply.v2Error(404, "no such party record"))
            Reply.v2(linkedMapOf("diamonds" to LiveState.gifts().filter { it.party && it.to == uid && it.liveCode == r.liveCode }.sumOf { MessageWallet.earned(it) },
                "bindDiamonds" to 0.0, "startTime" to r.startedAt, "endTime" to (r.endedAt ?: 0L), "duration" to seconds(r)))
        }
    }
}
