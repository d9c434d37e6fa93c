/*
 * Holds a mixed feed list of SquareItemDetail posts and an optional NoMoreBinder footer, and
 * exposes it as LiveData. Each update reads the current list, copies it, swaps the matching post
 * for a modified copy, and posts the new list. loadPosts resets the paging cursors on refresh,
 * then starts a fetch coroutine guarded by the loading flag; LoadErrorHandler clears the list and
 * that flag if the fetch fails. The instance registers with EventBus and BusRegistry in init and
 * must be unregistered in onCloseComplete. A successful login refreshes pay info for paid moments.
 */
package com.sysavik.module_av.square.vm

import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.MomentPlaySignatureDTO
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe as IBusSubscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.square.network.bean.PostPraiseInfo
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.kt.nullIfEmpty
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.service.PostExcludeService
import com.sysavik.module_av.square.ui.binder.NoMoreBinder
import event.ResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.json.JsonUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.ThreadMode
import post.events.ContentCountEvent
import post.events.ContentLongCountEvent
import post.events.MomentPlayListener
import ui.toast.ToastUtils2

@StabilityInferred(parameters = 0)
class SquarePostListViewModel : ObservableViewModel(), MomentPlayListener {
    /**
     * Single source of the feed; every mutator reads its value and posts a new list, so observers
     * never see an in-place change.
     */
    internal val listDataLive by lazy { SafeLiveData<List<Any>>() }

    /**
     * Installed by loadPosts. On failure it posts a null list and resets both the loadingFlag
     * LiveData and the loading guard, so a later loadPosts call is not blocked forever.
     */
    class LoadErrorHandler (key: CoroutineExceptionHandler.Key, private val model: SquarePostListViewModel) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.listDataLive.postValue(null)
            model.loadingFlag.postValue(false)
            model.loading = false
            Logger.error("Square", "list loading error :" + exception)
            ToastUtils2.showResource(R.string.network_error_tip)
        }
    }

    val listData: LiveData<List<Any>> = listDataLive

    internal val loadingFlag = SafeLiveData(false)
    val loadingLiveData: SafeLiveData<Boolean>
        get() = loadingFlag

    val refreshFlag: SafeLiveData<Boolean> by lazy(BooleanLiveDataFactory)

    /**
     * Paging cursor; loadPosts resets it together with maxId, sortType and currentPage when
     * refresh is true.
     */
    internal var lastTimestamp: Long? = null
    /**
     * Re-entry guard checked at the top of loadPosts; only the error handler in this class sets it
     * back to false.
     */
    internal var loading: Boolean = false

    /**
     * Cleared on refresh and merged into excludedIds.
     */
    internal val hiddenIds = arrayListOf<String>()
    
    internal var currentPage: Int = 1

    val countLive: SafeLiveData<Int> by lazy { SafeLiveData(0) }

    /**
     * Both registrations are undone in onCloseComplete; missing that step would keep this instance
     * subscribed after it closes.
     */
    init {
        EventBus.getDefault().registerSafely(this)
        BusRegistry.register(this) // 要onCloseComplete中的反注册
    }

    /**
     * Only the first SquareItemDetail in the list is examined: the return below runs after that
     * post whether or not its guide flag was set.
     */
    fun clearRewardGuide() {
        listDataLive.value?.let {
            val list = it.toMutableList()
            for (i in list.indices) {
                val item = list[i]
                if (item is SquareItemDetail) {
                    if (item.showRewardGuide) {
                        PrefUtils.putBoolean("HAS_RECEIVE_SQUARE_POST_REWARD_GUIDE_EVENT", true)
                        // Replaces the post with a copy so the previously posted list keeps its
                        // original item.
                        list[i] = item.copy().apply { showRewardGuide = false }
                        listDataLive.postValue(list)
                    }
                    return
                }
            }
        }
    }

    /**
     * event.count is a delta clamped at zero; for example commentNum 2 with count -5 gives max(0,
     * -3) = 0, and a null commentNum counts as 0.
     */
    fun onCommentCountChanged(event: ContentCountEvent) {
        listDataLive.value?.let {
            val list = it.toMutableList()
            for (i in list.indices) {
                val itemAtPosition = list[i]
                if (itemAtPosition is SquareItemDetail) {
                    val itemAtMoment = itemAtPosition.moment
                    if (TextUtils.equals(itemAtMoment?.id, event.contentId)) {
                        val replaceItem = itemAtPosition.copy()
                        replaceItem.commentNum = max(0L, (replaceItem.commentNum ?: 0L) + event.count)
                        list[i] = replaceItem
                        listDataLive.postValue(list)
                        // Stops at the first post whose moment id matches, so at most one post is
                        // updated.
                        return@let
                    }
                }
            }
        }
    }

    /**
     * Copies like, likeNum and the whole praise object onto the first post whose moment id equals
     * praiseInfo.id.
     */
    fun applyPraiseInfo(praiseInfo: PostPraiseInfo) {
        listDataLive.value?.let {
            val mutableList = it.toMutableList()
            for (i in mutableList.indices) {
                val item = mutableList[i]
                if (item is SquareItemDetail) {
                    if (TextUtils.equals(item.moment?.id, praiseInfo.id)) {
                        val replaceItem = item.copy()
                        replaceItem.like = praiseInfo.like
                        replaceItem.likeNum = praiseInfo.likeNum
                        replaceItem.praiseInfo = praiseInfo
                        mutableList[i] = replaceItem
                        listDataLive.postValue(mutableList)
                        return@let
                    }
                }
            }
        }
    }

    /**
     * Unlike the comment count, the gift count is set to the event value rather than added, and
     * negatives become 0.
     */
    fun onGiftNumChanged(event: ContentLongCountEvent) {
        listDataLive.value?.let {
            val list = it.toMutableList()
            for (i in list.indices) {
                val itemAtPosition = list[i]
                if (itemAtPosition is SquareItemDetail) {
                    val itemAtMoment = itemAtPosition.moment
                    if (TextUtils.equals(itemAtMoment?.id, event.contentId)) {
                        val replaceItem = itemAtPosition.copy()
                        replaceItem.giftNum = max(0L, event.count)
                        list[i] = replaceItem
                        listDataLive.postValue(list)
                        return@let
                    }
                }
            }
        }
    }

    /**
     * Updates every post by the given user, not just the first, and posts the list even when
     * nothing matched.
     */
    fun updateUserRelation(userId: String, relationship: String) {
        //修改动态/作品等列表用户关系
        listDataLive.value?.let {
            val list = it.toMutableList()
            for (i in list.indices) {
                val itemAtPosition = list[i]
                if (itemAtPosition is SquareItemDetail && TextUtils.equals(itemAtPosition.userInfo?.userId, userId)) {
                    val replaceItem = itemAtPosition.copy()
                    // A JSON round trip through Gson builds a separate SimpleUserEntity, so
                    // setting relationType leaves the old item's user untouched. If parsing yields
                    // null, userInfo becomes null.
                    val relationObj = JsonUtil.fromJson(GsonUtils.toJson(replaceItem.userInfo), SimpleUserEntity::class.java)
                        ?.apply { relationType = relationship }
                    replaceItem.userInfo = relationObj
                    list[i] = replaceItem
                }
            }
            listDataLive.postValue(list)

        }
    }

    /**
     * Removes every post by the user; the list is posted even if nothing was removed.
     */
    fun removeUserPosts(userId: String) {
        listDataLive.value?.let {
            val list = it.toMutableList()
            list.removeAll {itemAtPosition ->
                    itemAtPosition is SquareItemDetail && TextUtils.equals(itemAtPosition.userInfo?.userId, userId)
            }
            listDataLive.postValue(list)
        }
    }

    //删除动态
    fun removeMoment(id: String) {
        listDataLive.value?.let {
            val list = it.toMutableList()
            // Removing while iterating is only tolerated because the method returns right after
            // the removal, before the iterator advances again.
            for (square in list) {
                if (square is SquareItemDetail) {
                    if (square.moment?.id == id) {
                        list.remove(square)
                        listDataLive.postValue(list)
                        return
                    }
                }
            }
        }
    }

    /**
     * Marks the matching post as fully expanded by replacing it with a copy that has showAll set.
     */
    fun showAllContent(item: SquareItemDetail) {
        listDataLive.value?.let {
            val mutableList = it.toMutableList()
            for (i in mutableList.indices) {
                val local = mutableList[i]
                if (local is SquareItemDetail && local.moment?.id == item.moment?.id) {
                    val newItem = local.copy()
                    newItem.showAll = true
                    mutableList[i] = newItem
                    listDataLive.postValue(mutableList)
                    return@let
                }
            }
        }
    }

    /**
     * Delivered on the main thread by BusRegistry; a null moment id never matches any post.
     */
    @IBusSubscribe(subscribeMode = ThreadMode2.Main)
    override fun onPlaySignature(
        monentId: String?,
        payStatus: Int?,
        item: MomentPlaySignatureDTO
    ) {
        listDataLive.value?.let {
            val list = it.toMutableList()
            for (i in list.indices) {
                val itemAtPosition = list[i]
                if (itemAtPosition is SquareItemDetail && monentId != null && itemAtPosition.moment?.id == monentId) {
                    val replaceItem = itemAtPosition.copy()
                    replaceItem.payStatus = payStatus
                    replaceItem.playSignature = item
                    list[i] = replaceItem
                    listDataLive.postValue(list)
                    return@let
                }
            }
        }
    }

    override fun onCloseComplete() {
        super.onCloseComplete()
        EventBus.getDefault().unregister(this)
        BusRegistry.unregister(this) // 要onCloseComplete中的反注册
    }

    /**
     * On a successful login, pay info for paid moments is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: ResultEvent) {
        if (event.success) {
            fetchPaidMomentInfo()
        }
    }

    internal var maxId: Long? = null
    internal var sortType: Int? = null
    /**
     * Adds the footer only to a non-empty list whose last entry is not already a footer, so
     * repeated calls add at most one footer.
     */
    fun appendLoadingFooter() {
        listDataLive.value?.let {
            val mutableList = it.toMutableList()
            if (mutableList.isNotEmpty() && mutableList.last() !is NoMoreBinder.NoMoreItem) {
                mutableList.add(NoMoreBinder.NoMoreItem())
                listDataLive.postValue(mutableList)
            }
        }
    }

    /**
     * Collects the ids of moments with payType 1. nullIfEmpty skips the launch when there are
     * none. Failures on the IO dispatcher are only logged and do not touch the loading state.
     */
    @UiThread
    private fun fetchPaidMomentInfo() {
        listDataLive.value?.filterIsInstance<SquareItemDetail>()
            ?.mapNotNull { it.moment?.takeIf { moment -> moment.payType == 1}?.id }
            ?.nullIfEmpty()?.let { ids ->
                viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                    Logger.error("Square", "pay info refresh error :" + e)
                }, block = ReqRefreshPayVideoCoroutine(ids, this))
            }
    }

    //用户动态
    fun loadPosts(
        type: Int,
        userId: String? = null,
        regionType: String? = null,
        topic: String? = null,
        refresh: Boolean? = false,
    ) {
        // Drops overlapping requests while a fetch is running.
        if (loading) {
            return
        }
        loading = true
        // Snapshot of the current items, handed to the fetch coroutine; an empty list is used when
        // the value is null.
        val list = ArrayList(listDataLive.value ?: listOf<Any>())
        // refresh is nullable; only an explicit true resets the cursors and hidden ids.
        if (refresh == true) {
            hiddenIds.clear()
            maxId = null
            sortType = null
            lastTimestamp = null
            currentPage = 1
        }

        // The coroutine context is combined with LoadErrorHandler under the
        // CoroutineExceptionHandler key, so fetch failures reach that handler.
        viewModelScope.launch(viewModelScope.coroutineContext + LoadErrorHandler(CoroutineExceptionHandler, this), block =
            SquarePostListFetchCoroutine(refresh, list, type, regionType, this, userId, topic )
        )

    }

    /**
     * Recomputed on each access from hidden ids plus viewed ids, with duplicates removed; for
     * example hidden [a, b] and viewed [b, c] give [a, b, c].
     */
    internal val excludedIds get() = ArrayList<String>().apply {
        addAll(hiddenIds)
        addAll(PostExcludeService.instance.getViewedIds())
    }.distinct()
}
