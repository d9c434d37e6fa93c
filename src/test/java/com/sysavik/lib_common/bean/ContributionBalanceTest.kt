package com.sysavik.lib_common.bean

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The balance reply after sending a gift: balance and prize fields parsed, the event objects kept as raw JSON for later parsing. */
class ContributionBalanceTest {

    @Test
    fun giftSendReplyParsesWithRawEvents() {
        val reply = Gson().fromJson("""{"detail":{"balance":199.5,"version":4,"coinType":2,"prizeLevel":1,
            "event":{"type":"lucky","times":10},"events":[{"event":"combo","giftId":31},{"giftId":32}]}}""",
            ContributionBalance::class.java)
        val d = reply.detail
        assertEquals(199.5, d.balance, 0.0); assertEquals(4, d.version); assertEquals(2, d.coinType); assertEquals(1, d.prizeLevel)
        assertNull(d.frozenBalance)
        assertEquals("""{"type":"lucky","times":10}""", d.event)
        assertEquals(listOf("combo" to 31L, null to 32L), d.events!!.map { it.event to it.giftId })
    }
}
