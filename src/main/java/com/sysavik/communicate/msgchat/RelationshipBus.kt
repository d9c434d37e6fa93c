/*
 * Keeps friend relationships in the local database and refreshes them from the server. Lookups are
 * suspend functions, and deletes also run their database work inside MsgChatDB.execInMutex. When
 * checkRelationship finds no stored row for a user, it calls getNewRelationshipFromServer, which
 * fetches the friend list and passes it to saveRelationships with deleteAllBefore set.
 */
package com.sysavik.communicate.msgchat

import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.lib_common.service.chatservice.data.Relationship
import kotlinx.coroutines.launch
import net.telrira.lib.CoroutineEx
import net.telrira.lib.getMainScope
import log.Logger

object RelationshipBus {

    private const val TAG = "RelationshipBus"

    // 检查关系
    fun checkRelationship(userId: String?) {
        // A null or empty id returns without any lookup or network call.
        if (userId.isNullOrEmpty()) return

        Logger.d(TAG, "[checkRelationship] userId=$userId")
        getMainScope().launch {
            val relationship = getRelationship(userId)
            // One missing user triggers a fetch of the whole friend list, not just that user.
            if (relationship == null) {
                // 关系为空，重新刷新一遍所有好友关系
                Logger.d(TAG, "[checkRelationship] result null")
                getNewRelationshipFromServer()
            }
        }
    }

    // 存入多个关系
    fun saveRelationships(dataList: List<Relationship>, deleteAllBefore: Boolean) {
        // An empty list returns early unless deleteAllBefore is set, in which case the old
        // relationships are still cleared.
        if (dataList.isEmpty() && !deleteAllBefore) return
        getMainScope().launch(block = SaveRelationshipListCoroutine(dataList, deleteAllBefore))
    }

    // 手动刷新关系
    fun refreshRelationship(userId: String) {
        getMainScope().launch(block = SaveNewUserInfoCoroutine(userId))
    }

    // 删除关系
    fun deleteRelationship(userId: String) {
        Logger.d(TAG, "[deleteRelationship] userId=$userId")
        getMainScope().launch {
            MsgChatDB.execInMutex {
                it.relationshipDao.deleteRelationship(userId)
            }
        }
    }

    // 获取用户关系
    suspend fun getRelationship(userId: String): Relationship? {
        return MsgChatDB.execInMutex {
            it.relationshipDao.getRelationship(userId)
        }
    }

    // 多个用户关系
    suspend fun getRelationship(userIds: List<String>): List<Relationship> {
        // A null result from execInMutex becomes an empty list, so callers never receive null.
        return MsgChatDB.execInMutex {
            it.relationshipDao.getRelationships(userIds)
        } ?: emptyList()
    }

    // 获取所有用户关系
    suspend fun getAllRelationship(): List<Relationship> {
        return MsgChatDB.execInMutex {
            it.relationshipDao.getAllRelationships()
        } ?: emptyList()
    }

    fun getNewRelationshipFromServer() {
        getMainScope().launch {
            Logger.d(TAG, "[getNewRelationshipFromServer]")
            // If the call does not finish within the 15_000 timeout, a null response is expected,
            // and it ends in the failure branch.
            val response = CoroutineEx.awaitWithTimeout(
                MsgChatHttpHolder.api.friendList(),
                15_000
            )
            val body = response?.body()
            val data = body?.data
            // Both non-null data and isSuccess are required. An empty successful list still
            // reaches saveRelationships, because deleteAllBefore is true and skips its early
            // return.
            if (data != null && body.isSuccess()) {
                Logger.d(TAG, "[getNewRelationshipFromServer] success friendSize=${data.size}")
                saveRelationships(data, true)
            } else {
                Logger.d(TAG, "[getNewRelationshipFromServer] fail")
            }
        }
    }
}
