/*
 * Saves a batch of Relationship rows under the database mutex, optionally clearing the table first
 * so the batch replaces its contents, then posts a RelationshipsSavedEvent.
 */
package com.sysavik.communicate.msgchat

import chatevent.RelationshipsSavedEvent
import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.util.kt.joinPiped
import kotlinx.coroutines.CoroutineScope
import log.Logger
import org.greenrobot.eventbus.EventBus

internal class SaveRelationshipListCoroutine(
    private val dataList: List<Relationship>,
    private val deleteAllBefore: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logging, deletion and insertion share one execInMutex block, so the clear and the insert
        // run back to back under the same lock.
        MsgChatDB.execInMutex { database ->
            Logger.d("RelationshipBus",
                "[onReceiveMsgs] ${dataList.joinPiped(10) { _, relationship ->
                    "id=${relationship.id} userId=${relationship.userId} image=${relationship.image} nickName=${relationship.nickName}"
                }}"
            )
            if (deleteAllBefore) {
                database.relationshipDao.deleteAllRelationships()
            }
            database.relationshipDao.insertRelationships(dataList)
        }
        // Posted after the lock block returns, even when dataList is empty.
        EventBus.getDefault().post(RelationshipsSavedEvent())
    }
}
