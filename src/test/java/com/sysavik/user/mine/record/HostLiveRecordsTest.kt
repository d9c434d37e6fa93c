package com.sysavik.user.mine.record

import app.video.ApiClient
import com.sysavik.lib_common.bean.LiveShowStartReq
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostLiveRecordsTest {
    /** A host's "History of live" (the anchor centre's live records) lists the shows it ran, the newest first, under
     *  their month's summary. */
    @Test
    fun theHostsPastShowsAreListed() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val api = ApiClient.getHttpService()
        val codes = List(2) {
            val code = api.startRoom(LiveShowStartReq().apply { title = "Show $it" }).blockingFirst().detail.liveCode
            assertEquals(0, api.destroyRoom(code).blockingFirst().code)
            code
        }
        val list = LiveRecordListFragment()
        ServerSession.host(list)
        val adapter = list.adapter
        assertTrue(ServerSession.await(10_000) { adapter.data.flatMap { it.histories }.map { it.liveCode } == codes.reversed() })
        assertEquals(1, adapter.data.single().summary.validDays)
    }
}
