/*
 * Keeps an in-memory praise state and like count for each post, keyed by post id.
 * togglePraiseStatus sends the praise request on the IO dispatcher and passes the server's status
 * to updatePraiseInfo, which callers may also use directly. That method stores a first-seen post
 * without notice and posts a PostPraiseState event on EventBus only when a newer entry replaces a
 * cached one.
 */
package com.sysavik.lib_showme.square

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.square.network.bean.PostPraiseInfo
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.PostPraiseResult
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import post.events.PostPraiseState

object PostPraiseCache {

    /**
     * Writes come from IO-dispatched coroutines as well as direct callers, so the map must
     * tolerate concurrent access.
     */
    private val praiseCache by lazy {
        ConcurrentHashMap<String,PostPraiseInfo>()
    }

    /**
     * Does nothing if either id is null; type goes into the request unchanged.
     */
    fun togglePraiseStatus(id: String?, postUserId: String?, type: Int) {
        if (id == null) return
        if (postUserId == null) return
        getMainScope().launch(Dispatchers.IO) {
            val result =
                SquareServiceProvider.getSquareService().postPraise(
                    mapOf(
                        "contentId" to id,
                        "contentUserId" to postUserId,
                        "type" to type
                    ).toJsonRequestBody()
                ).dataOrNull<PostPraiseResult>()

            // If dataOrNull gives null, nothing is cached and no event is posted.
            result?.let {
                val praiseInfo = praiseCache[id]
                val praiseNum = praiseInfo?.likeNum ?: 0L
                // A status of 0 means not praised. With a cached likeNum of 3, status 0 gives 2
                // and any other status gives 4. With no cache entry the base is 0, so status 0
                // stays at 0 rather than -1.
                val isPraised = it.status != 0
                updatePraiseInfo(
                    PostPraiseInfo(
                        id,
                        postUserId,
                        isPraised,
                        if (result.status == 0) (praiseNum - 1).coerceAtLeast(0) else praiseNum + 1
                    )
                )
            }
        }
    }

    fun updatePraiseInfo(praiseInfo: PostPraiseInfo) {
        val postId = praiseInfo.id ?: return
        // A first-seen post is stored with no event. Entries flagged isFromFlutter are dropped
        // here, so they only take effect once that post is already cached.
        if (!praiseCache.containsKey(postId)) {
            // 没缓存
            if(!praiseInfo.isFromFlutter){
                praiseCache[postId] = praiseInfo
            }
        } else {
            // 事件时间 > 当前缓存的数据时间
            if (praiseInfo.fetchedAt > praiseCache[postId]!!.fetchedAt) {
                // Reached only when fetchedAt is strictly newer, so equal or older data neither
                // overwrites the cache nor posts an event.
                praiseCache[postId] = praiseInfo

                // 发送事件
                EventBus.getDefault().post(
                    PostPraiseState(
                        praiseInfo
                    )
                )
            }
        }
    }
}
