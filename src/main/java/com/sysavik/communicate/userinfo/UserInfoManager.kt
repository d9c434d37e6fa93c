/*
 * Resolves user ids to Relationship records through a shared cache helper. Its loader first asks
 * RelationshipBus, then queries the user-info HTTP API for the ids the bus did not return. Lookups
 * for one id and for many both go through this same helper, so they share that loader.
 */
package com.sysavik.communicate.userinfo

import android.util.Log
import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.communicate.userinfo.http.UserInfoHttpClient
import com.sysavik.communicate.userinfo.until.CacheHelper
import com.sysavik.lib_common.service.chatservice.data.Relationship
import net.telrira.lib.awaitWithTimeout
import log.Logger

object UserInfoManager {

    /**
     * Keys are user ids, and an item matches a key, or another item, when their userId values are
     * equal.
     */
    private val cache = CacheHelper<String, Relationship>(
        isKeySame = { id, item -> id == item.userId },
        isItemSame = { item1, item2 -> item1.userId == item2.userId },
        onLoadCaches = { ids ->
            Log.i("UserInfoManager", "[onLoadCaches] ids=$ids")
            val datas = mutableMapOf<String, Relationship>()
            RelationshipBus.getRelationship(ids.toList()).forEach { relationship ->
                val uid = relationship.userId
                // Entries with a null or empty userId are dropped, so their ids stay in surplusIds
                // and go to the HTTP query.
                if (!uid.isNullOrEmpty()) {
                    datas[uid] = relationship
                }
            }
            val surplusIds = ids - datas.keys
            Logger.d("UserInfoManager", "[onLoadCaches] surplusIds=$surplusIds")
            if (surplusIds.isEmpty()) {
                // Every id was served by the bus, so no network call is made.
                datas
            } else {
                // Example: for ids {a, b, c} where the bus returns only a, surplusIds is {b, c},
                // and both are sent in one query.
                val resp = UserInfoHttpClient.getApi()
                    .queryUserInfo(
                        surplusIds.toList()
                    ).run {
                        // Waits up to 10 * 1000 = 10,000 ms, and a null result is treated like a
                        // failed reply.
                        awaitWithTimeout(10 * 1000L)
                    }
                // Both a non-null data list and isSuccess() true are required before any entry is
                // used.
                if (resp?.body()?.data != null &&
                    resp.body()?.isSuccess() == true
                ) {
                    Logger.d("UserInfoManager", "[onLoadCaches] resp id=$ids success")
                    resp.body()?.data?.forEach { data ->
                        val userId = data.userId
                        if (!userId.isNullOrEmpty()) {
                            // Only the id, avatar and nickname are filled, and other Relationship
                            // fields keep their defaults.
                            datas[userId] = Relationship().apply {
                                this.userId = userId
                                image = data.avatar
                                nickName = data.nickname
                            }
                        }
                    }
                } else {
                    // Failure still returns the bus results, so ids found by neither source are
                    // simply absent from the map.
                    Logger.d("UserInfoManager", "[onLoadCaches] resp id=$ids fail")
                }
                datas
            }
        },
        onAddCache = {
            // Loaded entries are not persisted anywhere
        },
        tag = "UserInfoManager"
    )

    suspend fun getRelationship(id: String): Relationship? {
        return cache.loadData(id)
    }

    suspend fun getRelationships(ids: List<String>): Map<String, Relationship> {
        // loadDatas only puts found (non-null) entries in the map.
        @Suppress("UNCHECKED_CAST")
        return cache.loadDatas(ids.toSet()) as Map<String, Relationship>
    }
}
