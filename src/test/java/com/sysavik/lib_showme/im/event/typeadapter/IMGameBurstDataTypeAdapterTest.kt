/*
 * Parses burst-game notifications with a plain Gson and checks that data becomes
 * GameBurstAnimateData, GameBurstRankData or GameBurstResultData according to msgType, and stays
 * null when msgType is unknown or absent.
 */
package com.sysavik.lib_showme.im.event.typeadapter

import com.google.gson.Gson
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstAnimateData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstRankData
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstResultData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The burst-game IM notification: Gson picks the payload class from "msgType" through the @JsonAdapter. */
class IMGameBurstDataTypeAdapterTest {
    private val gson = Gson()

    @Test
    fun burstNotificationBecomesTheEventOfItsMsgType() {
        val burst = gson.fromJson("""{"msgType":"BurstMsg","data":{"anchorId":"a1","nickName":"Ann","times":3,"url":"u"}}""",
            GameBurstData::class.java)
        assertEquals(GameBurstData.MsgType.BurstMsg, burst.msgType)
        val anim = burst.data as GameBurstAnimateData
        assertEquals("a1", anim.anchorId); assertEquals(3, anim.times)

        val rank = gson.fromJson("""{"msgType":"AnchorAllMsg","data":{"anchorData":{"anchorId":"a2","curPoints":40,"nextPoints":90},
            "hourRank":{"rank":2,"version":7}}}""", GameBurstData::class.java).data as GameBurstRankData
        // A rank block absent from the JSON, here totalRank, stays null.
        assertEquals(40, rank.anchorData.curPoints); assertEquals(2, rank.hourRank.rank); assertNull(rank.totalRank)

        val result = gson.fromJson("""{"msgType":"AnchorResultMsg","data":{"anchorId":"a3","rank":1}}""", GameBurstData::class.java)
        assertTrue(result.data is GameBurstResultData); assertEquals(1, (result.data as GameBurstResultData).rank)
    }

    @Test
    fun unknownOrMissingMsgTypeGivesNoPayload() {
        val unknown = gson.fromJson("""{"msgType":"Other","data":{"anchorId":"x"}}""", GameBurstData::class.java)
        // An unknown msgType keeps its text, but its data is dropped.
        assertEquals("Other", unknown.msgType); assertNull(unknown.data)
        val missing = gson.fromJson("""{"data":{"anchorId":"x"}}""", GameBurstData::class.java)
        // A missing msgType reads as the empty string, not null, and again gives no payload.
        assertEquals("", missing.msgType); assertNull(missing.data)
    }
}
