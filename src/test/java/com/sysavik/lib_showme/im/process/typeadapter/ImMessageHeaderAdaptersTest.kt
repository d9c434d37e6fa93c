package com.sysavik.lib_showme.im.process.typeadapter

import com.google.gson.Gson
import com.sysavik.lib_showme.im.process.dto.GiftBatchDTO
import com.sysavik.lib_showme.im.process.dto.GiftTypeDTO
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IM message headers that the app reads first to route a message (type, group, gift type, gift batch). */
@RunWith(RobolectricTestRunner::class)
class ImMessageHeaderAdaptersTest {
    private val gson = Gson()

    // the adapters close their reader, so they are read through Gson's adapter for the type
    private inline fun <reified T> read(json: String): T? = gson.getAdapter(T::class.java).fromJson(json)

    @Test
    fun messageTypeIsReadFromTheHeaderForms() {
        val full = read<MessageTypeDTO>("""{"groupType":"GIFT","extra":[1,2],"subType":"SEND",
            "resource":{"x":{"y":1},"groupId":"g9"},"androidAppVersion":"659"}""")!!
        assertEquals("GIFT", full.groupType); assertEquals("SEND", full.subType)
        assertEquals("g9", full.groupId); assertEquals("659", full.appCode); assertFalse(full.isEmpty)

        val keyed = read<MessageTypeDTO>("""{"key":"PK","groupId":"g1"}""")!!
        assertEquals("PK", keyed.groupType); assertEquals("PK", keyed.subType); assertEquals("g1", keyed.groupId)

        // a broken or partial header still gives a DTO, one that reads as empty
        assertTrue(read<MessageTypeDTO>("""{"groupType":"GIFT","subType":{}}""")!!.isEmpty)
        assertTrue(read<MessageTypeDTO>("""{"groupType":"GIFT"}""")!!.isEmpty)
    }

    @Test
    fun giftTypeAndGiftBatch() {
        assertEquals("LUCKY", read<GiftTypeDTO>("""{"a":1,"resource":{"b":"c","gift":{"id":5,"type":"LUCKY"}}}""")!!.giftType)
        assertNull(read<GiftTypeDTO>("""{"resource":{"gift":{"id":5}}}"""))

        val batch = gson.fromJson("""{"resource":{"elements":[{"id":1},{"id":2}]}}""", GiftBatchDTO::class.java)
        assertEquals(listOf("""{"id":1}""", """{"id":2}"""), batch.strings)
        assertNull(gson.fromJson("""{"resource":{"elements":[]}}""", GiftBatchDTO::class.java))
    }
}
