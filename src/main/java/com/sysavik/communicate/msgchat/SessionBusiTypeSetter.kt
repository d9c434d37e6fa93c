/*
 * Sets a chat session's sessionType from the busiType of that peer's newest message in a received
 * batch.
 */
package com.sysavik.communicate.msgchat

import app.chat.ChatSession
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ResourceP2PChat

internal class SessionBusiTypeSetter(private val msgs: List<ResourceP2PChat>) : ((ChatSession, Boolean) -> Unit) {
    override fun invoke(session: ChatSession, isInit: Boolean) {
        var maxTime = -Long.MAX_VALUE

        // the busiType of the peer's latest message wins
        var busiType = 0
        msgs.forEach {
            // For times 5 with busiType 2 and 9 with null, the result is 2; with no match, it is
            // 0.
            if (it.userId == session.peerUid && it.time > maxTime) {
                maxTime = it.time
                busiType = it.busiType ?: busiType
            }
        }
        session.sessionType = busiType
    }

}
