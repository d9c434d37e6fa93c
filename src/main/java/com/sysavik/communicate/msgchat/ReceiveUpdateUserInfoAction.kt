/*
 * Action that writes a received user-profile update into the relationship table, keyed by the
 * event's user id, inside MsgChatDB.execInMutex.
 */
package com.sysavik.communicate.msgchat

import app.event.UpdateUserInfo2DBEvent
import com.sysavik.communicate.msgchat.database.MsgChatDB
import kotlinx.coroutines.CoroutineScope

internal class ReceiveUpdateUserInfoAction(
    private val event: UpdateUserInfo2DBEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MsgChatDB.execInMutex {
            // A null nickname or avatar is stored as an empty string.
            it.relationshipDao.updateRelationshipProfile(
                event.userId,
                event.nickname.orEmpty(),
                event.avatar.orEmpty()
            )
        }
    }
}
