/*
 * Keeps an in-memory list of items, answers lookups from it and falls back to a suspending loader
 * for keys it lacks. Loaded or pushed items go through updateCaches, which replaces an entry
 * matched by isItemSame or appends it. It then posts a copy of the whole list and pushes each new
 * item to per-key LiveData that still has observers. One lock guards the list and the per-key map,
 * and loaders run outside it.
 */
package com.sysavik.communicate.userinfo.until

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.util.kt.whenAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import net.telrira.lib.getMainScope
import log.Logger

class CacheHelper<Key, T>(
    private val isKeySame: (Key, T) -> Boolean,
    private val isItemSame: (T, T) -> Boolean,
    private val onLoadCaches: suspend (Set<Key>) -> Map<Key, T?>,
    private val onDeleteCache: ((T) -> Unit)? = null,
    private val onAddCache: ((List<T>) -> Unit)? = null,
    private val runScope: CoroutineScope = getMainScope(),
    private val tag: String = ""
) {
    private val lock = Any()
    private val items = mutableListOf<T>()
    private val liveItems: MutableLiveData<List<T>> = MutableLiveData()
    /**
     * Entries are dropped from this map at the next update once their LiveData has no observers.
     */
    private val liveDataByKey = mutableMapOf<Key, MutableLiveData<T>>()

    private fun updateLiveDataMap(updateSet: List<T>) {
        Logger.d(
            "CacheHelper",
            "[$tag][updateLiveDataMap] size=${updateSet.size}"
        )
        val iterator = liveDataByKey.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Entries without observers are removed through the iterator, so the map is not
            // changed behind the loop.
            if (item.value.hasObservers()) {
                val next = updateSet.firstOrNull { isKeySame(item.key, it) }
                if (next != null) {
                    item.value.postValue(next)
                }
            } else {
                iterator.remove()
            }
        }
    }


    /**
     * A cache hit returns while the lock is held; on a miss the lock is released first, because
     * Kotlin forbids a suspension point inside a synchronized block.
     */
    suspend fun loadData(id: Key): T? {
        var result: T?
        synchronized(lock) {
            result = items.firstOrNull { isKeySame(id, it) }
            if (result != null) {
                return result
            }
        }
        // withTimeoutOrNull is given 5000 and the fetch block, and its result becomes the value for this key;
        // a null result is returned without touching the cache.
        result = withTimeoutOrNull(5000) {
            onLoadCaches.invoke(setOf(id))[id]
        }
        result?.let { updateCache(it) }
        return result
    }


    /**
     * Unlike loadData there is no timeout, and ids the loader omits or maps to null are left out:
     * ids {a,b,c} with a cached and the loader returning {b=x, c=null} yield {a=cached, b=x}.
     */
    suspend fun loadDatas(ids: Set<Key>): Map<Key, T?> {
        val results = mutableMapOf<Key, T?>()
        val noCacheIds = mutableListOf<Key>()

        synchronized(lock) {
            ids.forEach { id ->
                val item = items.firstOrNull { isKeySame(id, it) }
                if (item != null) {
                    results[id] = item
                } else {
                    noCacheIds.add(id)
                }
            }
        }

        if (noCacheIds.isEmpty()) {
            return results
        }
        val fetchedItems = mutableListOf<T>()
        val loaded = onLoadCaches.invoke(noCacheIds.toSet())
        loaded.forEach {
            if (it.value != null) {
                results[it.key] = it.value
                fetchedItems.add(it.value!!)
            }
        }
        updateCaches(fetchedItems)
        return results
    }



    fun updateCache(data: T) {
        updateCaches(listOf(data))
    }

    fun updateCaches(datas: List<T>) {
        if (datas.isEmpty()) return
        Logger.d("CacheHelper", "[$tag][updateCaches] size=${datas.size}")
        synchronized(lock) {
            datas.forEach { data ->
                val index = items.indexOfFirst { isItemSame(it, data) }
                index.whenAtLeast(
                    0,
                    cb = {
                        // 更新已存在的实体
                        items[it] = data
                    }, elsecb = {
                        // 添加新实体
                        items.add(data)
                    }
                )
                // onAddCache receives the list itself, once per incoming item, while the lock is
                // still held.
                onAddCache?.invoke(items)
            }
            // A copy is posted, so observers never see later changes to items.
            liveItems.postValue(items.toList())
            updateLiveDataMap(datas)
        }
    }

}
