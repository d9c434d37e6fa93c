/*
 * Keeps the posts shown for a search and publishes them through details. Every edit reads the
 * current list, builds a new ArrayList, changes or drops matching items and posts that list. Items
 * are edited through copy() rather than in place. The object registers on EventBus and BusRegistry
 * when it is built and unregisters from both in onCloseComplete. A successful login and
 * play-signature events patch entries, and search hands the actual fetching to searchPostsRoutine
 * on the IO dispatcher.
 */
package com.sysavik.lib_showme.square.vm

import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.bean.MomentPlaySignatureDTO
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.http.ext.unwrap
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.square.network.bean.PostPraiseInfo
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.kt.whenAtLeast
import com.sysavik.lib_common.util.kt.nullIfEmpty
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.QueryMomentByIdsReq
import event.ResultEvent
import app.json.JsonUtil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import post.events.ContentCountEvent
import post.events.ContentLongCountEvent
import post.events.MomentPlayListener

class SearchSquarePostViewModel : ObservableViewModel(), MomentPlayListener {

    /**
     * Reset to 0 by search when refresh is true.
     */
    var page = 0

    val details: SafeLiveData<List<SquareItemDetail>> by lazy {
        SafeLiveData<List<SquareItemDetail>>()
    }

    internal val flagLive: SafeLiveData<Boolean> by lazy {
        SafeLiveData()
    }
    /**
     * Read-only LiveData view of flagLive, which only code in the same module can set.
     */
    val flagLiveView: LiveData<Boolean> = flagLive

    init {
        // Each registration here is paired with an unregister in onCloseComplete.
        EventBus.getDefault().registerSafely(this)
        BusRegistry.register(this)
    }

    /**
     * 重新查询列表中的付费视频并替换对应条目
     */
    @UiThread
    private fun reqRefreshPayVideo() {
        val oldList = details.value
        // Collects the moment ids of items whose payType is 1; for example, payTypes 1, 0, 1 give
        // two ids. A null list or no paid items returns before any request is made.
        val payVideoIds = oldList?.mapNotNull { if (it.moment?.payType == 1) it.moment?.id else null }?.nullIfEmpty() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val newList = SquareServiceProvider.getSquareService().queryMomentByIds(QueryMomentByIdsReq(payVideoIds)).unwrap()?.data
                ?: return@launch
            withContext(Dispatchers.Main) {
                // Rereads details on Main after the request, because the list may have changed
                // while the IO call ran.
                val newOldList = details.value ?: return@withContext
                val list = newOldList.toMutableList().nullIfEmpty() ?: return@withContext
                // Returned moments are matched by id, not by position, so a reordered list still
                // gets the right slots; an indexOfFirst result of -1 means the id is gone.
                newList.forEach { n ->
                    list.indexOfFirst { it.moment?.id == n.moment?.id }.whenAtLeast(0, {
                        list[it] = n
                    })
                }
                // Posts the list once, after all replacements are done.
                details.postValue(list)
            }
        }
    }

    @com.sysavik.lib_common.ibus.Subscribe(
        subscribeMode = ThreadMode2.Main
    )
    /**
     * Only the first item with a matching moment id is replaced, with payStatus and playSignature
     * set. A null momentId or no match posts nothing.
     */
    override fun onPlaySignature(momentId: String?, payStatus: Int?, item: MomentPlaySignatureDTO) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        kotlin.run loop@{
            copyList.forEachIndexed { idx, it ->
                if (it == null || momentId == null || it.moment?.id != momentId) return@forEachIndexed
                val newItem = it.copy().apply {
                    this.payStatus = payStatus
                    this.playSignature = item
                }
                copyList[idx] = newItem
                details.postValue(copyList)
                // Leaves the run block, so later items with the same id stay untouched.
                return@loop
            }
        }
    }

    override fun onCloseComplete() {
        super.onCloseComplete()
        // Undoes both registrations made in init.
        BusRegistry.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 评论数量变化
     */
    fun onCommentNumChanged(event: ContentCountEvent) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        copyList.forEachIndexed { idx, it ->
            if (it == null || !TextUtils.equals(it.moment?.id, event.contentId)) return@forEachIndexed
            val newItem = it.copy().apply {
                // A null count is treated as 0 and the sum is clamped at 0; for example, 2 plus -5
                // gives 0.
                commentNum = max(0L, (commentNum ?: 0L) + event.count)
            }
            copyList[idx] = newItem
            details.postValue(copyList)
            // Returns from the function after the first match, so at most one item changes.
            return
        }
    }

    /**
     * 更新点赞状态
     */
    fun updatePraise(praiseInfo: PostPraiseInfo) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        copyList.forEachIndexed { idx, it ->
            if (it == null || !TextUtils.equals(it.moment?.id, praiseInfo.id)) return@forEachIndexed
            val newItem = it.copy()
            newItem.like = praiseInfo.like
            newItem.likeNum = praiseInfo.likeNum
            newItem.praiseInfo = praiseInfo
            copyList[idx] = newItem
            details.postValue(copyList)
            return
        }
    }

    /**
     * 更新礼物数量变化
     */
    fun updateGiftNum(event: ContentLongCountEvent) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        copyList.forEachIndexed { idx, it ->
            if (it == null || !TextUtils.equals(it.moment?.id, event.contentId)) return@forEachIndexed
            val newItem = it.copy()
            // Sets the gift count outright rather than adding to it; a negative count becomes 0.
            newItem.giftNum = max(0L, event.count)
            copyList[idx] = newItem
            details.postValue(copyList)
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: ResultEvent) {
        // Only a successful login refreshes the paid videos.
        if (event.success) reqRefreshPayVideo()
    }

    /**
     * Unlike the other updaters, this changes every item by the user, not just the first one. It
     * also posts the list even when nothing matched.
     */
    fun updateRelation(userId: String, relationship: String) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        copyList.forEachIndexed { idx, it ->
            if (it == null || !TextUtils.equals(it.userInfo?.userId, userId)) return@forEachIndexed
            val newItem = it.copy()
            // The user entity is rebuilt through a JSON round trip before relationType is set on
            // it.
            val userInfo = JsonUtil.fromJson(GsonUtils.toJson(newItem.userInfo), SimpleUserEntity::class.java)
            userInfo?.relationType = relationship
            newItem.userInfo = userInfo
            copyList[idx] = newItem
        }
        details.postValue(copyList)
    }

    fun removeUserItems(userId: String) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        // Drops every item by this user and posts the result, even when nothing was removed.
        copyList.removeAll {
            it != null && TextUtils.equals(it.userInfo?.userId, userId)
        }
        details.postValue(copyList)
    }

    fun removeItem(id: String) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        for (it in copyList) {
            if (it == null) continue
            if (it.moment?.id == id) {
                // Removing an element while iterating is only safe here because the method returns
                // right after.
                copyList.remove(it)
                details.postValue(copyList)
                return
            }
        }
    }

    fun search(content: String?, refresh: Boolean? = false) {
        // A null query does nothing.
        content ?: return
        // The snapshot is taken on the calling thread before the coroutine starts.
        val detailList = details.value?.let { ArrayList(it) } ?: ArrayList()
        // Only true resets paging; a null or false refresh keeps the current page.
        if (refresh == true) page = 0
        viewModelScope.launch(Dispatchers.IO) {
            searchPostsRoutine(content, this@SearchSquarePostViewModel, refresh, detailList)
        }
    }

    /**文字展开全文*/
    fun expandItem(item: SquareItemDetail) {
        val oldList = details.value ?: return
        val copyList = ArrayList(oldList)
        copyList.forEachIndexed { idx, it ->
            if (it == null || it.moment?.id != item.moment?.id) return@forEachIndexed
            val newItem = it.copy()
            // Only the first item with a matching moment id is expanded.
            newItem.showAll = true
            copyList[idx] = newItem
            details.postValue(copyList)
            return
        }
    }
}
