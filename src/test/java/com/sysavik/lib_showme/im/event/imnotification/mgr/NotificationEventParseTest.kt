/*
 * Registers the IM message types, then parses notification JSON as AbstractNotificationEvent and
 * checks which subclass each groupType and subType pair yields and which fields it fills. The
 * second test feeds text that is not JSON to the audio-room handler and passes as long as no
 * exception escapes.
 */
package com.sysavik.lib_showme.im.event.imnotification.mgr

import app.json.JsonUtil
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.doddle.DoddleGiftAnimationNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenHandler
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ReplyNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.ResourceLikeNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceSubResource
import com.sysavik.lib_showme.im.event.imnotification.type.ResourceType
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An IM notification message is turned into its registered event class, as the IM handlers parse it. */
@RunWith(RobolectricTestRunner::class)
class NotificationEventParseTest {

    @Test
    fun registeredTypesParseIntoTheirEventClass() {
        // Registration runs before any parse, so the groupType and subType pairs below have
        // classes to map to.
        IMTypeRegisterMgr.getInstance().initMessageType()
        val reply = JsonUtil.fromJson("""{"groupType":"StaticResource","subType":"Reply","eventTime":1700000000,
            "user":{"userId":"u7"},"resource":{"refId":"r1"},"subResource":{"commentId":"c9","type":"COMMENT"}}""",
            AbstractNotificationEvent::class.java)
        assertTrue(reply is ReplyNotificationEvent)
        reply as ReplyNotificationEvent
        assertEquals(StaticResourceNotificationSubType.Reply, reply.subType)
        // eventTime arrives in seconds and eventTimeMills holds it times 1000: 1700000000 gives
        // 1700000000000.
        assertEquals(1700000000000L, reply.eventTimeMills)
        assertEquals("u7", reply.user.userId)
        assertEquals("c9", reply.subResource.commentId)
        // The sub resource's type text COMMENT becomes the ResourceType enum, reached through the
        // StaticResourceSubResource cast.
        assertEquals(ResourceType.COMMENT, (reply.subResource as StaticResourceSubResource).type)

        // A Like needs only a resource; user, subResource and eventTime may be absent.
        val like = JsonUtil.fromJson("""{"groupType":"StaticResource","subType":"Like","resource":{"refId":"r2"}}""",
            AbstractNotificationEvent::class.java)
        assertTrue(like is ResourceLikeNotificationEvent)
        // a sub type that no group registers, and an empty sub type, give no event
        assertNull(JsonUtil.fromJson("""{"groupType":"StaticResource","subType":"Nope"}""", AbstractNotificationEvent::class.java))
        // An empty subType is treated like an unknown one: null, not an exception.
        assertNull(JsonUtil.fromJson("""{"groupType":"StaticResource","subType":""}""", AbstractNotificationEvent::class.java))
        // the gift group's doodle drawing
        assertTrue(JsonUtil.fromJson("""{"groupType":"GIFT","subType":"DrawInfo","resource":{}}""",
            AbstractNotificationEvent::class.java) is DoddleGiftAnimationNotificationEvent)
    }

    /**
     * No assertion: the test passes as long as onMessage returns without throwing on a payload
     * that is not JSON.
     */
    @Test
    fun unreadableAudioRoomMessageIsDroppedInARelease() {
        // the test app is not debuggable, as a release build
        LantaRenHandler.onMessage(MessageTypeDTO("AudioRoom", "Seats", "g1", "1"), "not json")
    }
}
