package com.sysavik.communicate.msgchat

import app.chat.offline.toChatMessage
import app.event2.OfflineMsgsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the messages fetched while offline; as for IM messages, the session type is the busiType
 * of the peer's latest message.
 */
internal class OfflineEventSuspend(private val event: OfflineMsgsEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MsgChatBus.onReceiveMsgs(event.offlineMsgs.map { it.toChatMessage() }) { session, _ ->
            event.offlineMsgs.filter { it.userId == session.peerUid }.maxByOrNull { it.time }
                ?.let { session.sessionType = it.busiType ?: 0 }
        }
    }
}
