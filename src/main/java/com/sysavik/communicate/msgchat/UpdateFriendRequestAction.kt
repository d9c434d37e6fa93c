/*
 * Action that stores the given friend request through friendRequestDao.insertRequest, inside
 * MsgChatDB.execInMutex like the profile-update action.
 */
package com.sysavik.communicate.msgchat

import app.chat.FriendRequest
import com.sysavik.communicate.msgchat.database.MsgChatDB
import kotlinx.coroutines.CoroutineScope

internal class UpdateFriendRequestAction(
    private val friendRequest: FriendRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MsgChatDB.execInMutex {
            it.friendRequestDao.insertRequest(friendRequest)
        }
    }
}
