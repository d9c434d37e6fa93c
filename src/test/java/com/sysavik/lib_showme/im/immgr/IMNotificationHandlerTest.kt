package com.sysavik.lib_showme.im.immgr

import app.data.dao.CommentRequests
import com.sysavik.lib_showme.im.event.imnotification.mgr.IMTypeRegisterMgr
import com.sysavik.lib_showme.service.profile.UserProfileCache
import im.notification.ImNotificationCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Like/reply notifications from IM are stored for the signed-in user, counted as unread and read back as pages. */
@RunWith(RobolectricTestRunner::class)
class IMNotificationHandlerTest {

    private fun like(time: Long, type: String) = """{"groupType":"StaticResource","subType":"Like","eventTime":$time,
        "resource":{"refId":"r$time"},"subResource":{"commentId":"c$time","type":"$type"}}"""

    @Test
    fun storesCountsAndPagesNotifications() {
        IMTypeRegisterMgr.getInstance().initMessageType()
        UserProfileCache.getInstance().setUserId2("u3")
        val handler = IMNotificationHandler()
        handler.onMessage(null, like(100, "CLIP"))
        handler.onMessage(null, like(200, "COMMENT"))
        handler.onMessage(null, """{"groupType":"StaticResource","subType":"Reply","eventTime":150,"subResource":{"commentId":"c7"}}""")
        handler.onMessage(null, "not json")

        val cache = ImNotificationCache.getInstance()
        assertEquals(2, cache.countUnreadLike())
        assertEquals(1, cache.countUnreadReply())
        // newest first; a clip like is keyed by the clip, a comment like by the comment
        val likes = cache.loadLikes(CommentRequests.CacheKey(0, 10))
        assertEquals(listOf("c200", "r100"), likes.map { it.id })
        assertEquals("r100", likes[1].mResourceLikeNotificationEvent.resource.refId)
        // reading the page marks the likes read
        assertEquals(0, cache.countUnreadLike())
        assertEquals(listOf("r100"), cache.loadLikes(CommentRequests.CacheKey(200, 10)).map { it.id })
    }
}
