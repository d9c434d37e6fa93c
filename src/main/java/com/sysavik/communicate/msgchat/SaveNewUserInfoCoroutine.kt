/*
 * Fetches profile data for one user id from the user-info API and saves each returned entry as a
 * Relationship row with its id, avatar and nickname. A caller runs it as a suspend function in a
 * coroutine scope. Each insert takes the database mutex separately.
 */
package com.sysavik.communicate.msgchat

import chatevent.RelationshipsSavedEvent
import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.userinfo.http.UserInfoHttpClient
import com.sysavik.lib_common.service.chatservice.data.Relationship
import kotlinx.coroutines.CoroutineScope
import net.telrira.lib.awaitWithTimeout
import log.Logger
import org.greenrobot.eventbus.EventBus

internal class SaveNewUserInfoCoroutine(private val userId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.d("RelationshipBus", "[saveNewUserInfo]")
        val resp = UserInfoHttpClient.getApi().queryUserInfo(listOf(userId)).awaitWithTimeout(10000L)
        val list = resp?.body()?.data
        // A null response, missing data or a non-success body all lead to the failure log, and
        // nothing is saved.
        if (list != null && resp.body()?.isSuccess() == true) {
            Logger.d("RelationshipBus", "[saveNewUserInfo] resp userId=$userId success")
            list.forEach {
                val _userId = it.userId
                // Entries with a null or empty userId get no row.
                if (!_userId.isNullOrEmpty()) {
                    MsgChatDB.execInMutex { database ->
                        val relationship = Relationship()
                        relationship.userId = _userId
                        relationship.image = it.avatar
                        relationship.nickName = it.nickname
                        database.relationshipDao.insertRelationship(relationship)
                    }
                }
            }
            // Posted once on success, even if the list was empty or every entry was skipped.
            EventBus.getDefault().post(RelationshipsSavedEvent())
        } else {
            Logger.d("RelationshipBus", "[saveNewUserInfo] resp userId=$userId false")
        }

    }
}
